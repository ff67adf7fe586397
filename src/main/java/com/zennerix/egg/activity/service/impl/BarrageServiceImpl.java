/*
 * Refills two scrolling barrages stored in Redis. The invite barrage is made from random virtual
 * users, each paired with a random egg count. The exchange barrage is copied straight from the
 * mapper's most recent exchange records. Each call replaces the stored value whole and does not
 * merge with the earlier list.
 */
package com.zennerix.egg.activity.service.impl;

import com.zennerix.dailyegg.integration.VirtualUserIntegrationService;
import com.zennerix.egg.activity.constant.RedisConfig;
import com.zennerix.egg.activity.service.BarrageService;
import com.zennerix.egg.domain.lottery.LotteryParticipatorMapper;
import com.zennerix.egg.user.model.dto.invite.RollBarrageDTO;
import com.zennerix.newidea.component.redis.RedisStringAdapter;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.RandomUtils;
import org.springframework.stereotype.Service;

/**
 * 滚动弹幕:邀请弹幕每天由马甲号重新生成,兑换弹幕取最近用鸡蛋参与夺宝的真实用户
 */
@Service
public class BarrageServiceImpl implements BarrageService {

    /**
     * Length of both barrages: the number of virtual users requested and the row limit passed to
     * the recent-exchange query.
     */
    private static final int BARRAGE_SIZE = 20;
    private static final int MIN_INVITE_EGG_NUM = 1;
    /**
     * This is an inclusive upper bound; RandomUtils.nextInt excludes its end, so the call adds 1
     * and counts run from 1 to 100.
     */
    private static final int MAX_INVITE_EGG_NUM = 100;

    private final VirtualUserIntegrationService virtualUserIntegrationService;
    private final LotteryParticipatorMapper lotteryParticipatorMapper;
    private final RedisStringAdapter redisStringAdapter;

    public BarrageServiceImpl(VirtualUserIntegrationService virtualUserIntegrationService,
                              LotteryParticipatorMapper lotteryParticipatorMapper,
                              RedisStringAdapter redisStringAdapter) {
        this.virtualUserIntegrationService = virtualUserIntegrationService;
        this.lotteryParticipatorMapper = lotteryParticipatorMapper;
        this.redisStringAdapter = redisStringAdapter;
    }

    @Override
    public void rebuildInviteBarrage() {
        // If the facade returns fewer than 20 users, the barrage is shorter. Each entry gets its
        // own random egg count.
        List<RollBarrageDTO> barrage = virtualUserIntegrationService.getRandom(BARRAGE_SIZE).stream()
                .map(user -> RollBarrageDTO.builder()
                        .nickname(user.getNickName())
                        .eggNums(RandomUtils.nextInt(MIN_INVITE_EGG_NUM, MAX_INVITE_EGG_NUM + 1))
                        .build())
                .collect(Collectors.toList());
        // This uses the user module's RedisConfig key, not this package's, so the name is fully
        // qualified.
        redisStringAdapter.set(com.zennerix.egg.user.constant.RedisConfig.INVITE_USER_ROLL_BARRAGE, barrage);
    }

    @Override
    public void rebuildExchangeBarrage() {
        // The query result is stored as returned, with no check for an empty list.
        redisStringAdapter.set(RedisConfig.EGG_EXCHANGE_ROLL_BARRAGE, lotteryParticipatorMapper.queryRecentExchange(BARRAGE_SIZE));
    }
}
