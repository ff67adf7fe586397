/*
 * Award operations backed by the award mapper. A stock change succeeds or fails by the row count
 * of one update. Lotteries with expired awards are fetched at most 100 per call. An award row is
 * mapped to a small detail DTO.
 */
package com.zennerix.egg.activity.service.lottery.impl;

import com.zennerix.egg.activity.service.lottery.LotteryAwardService;
import com.zennerix.egg.domain.lottery.ActivityAwardMapper;
import com.zennerix.egg.dto.lottery.LotteryAwardDetailDTO;
import com.zennerix.egg.entity.lottery.LotteryAwardEntityWithBLOBs;
import com.zennerix.newidea.component.bo.Message;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 抽奖奖品
 */
@Service
public class LotteryAwardServiceImpl implements LotteryAwardService {

    /**
     * 每次最多处理的过期活动数量
     */
    private static final int EXPIRED_QUERY_LIMIT = 100;

    /**
     * The only data source; this class keeps no state of its own.
     */
    private final ActivityAwardMapper activityAwardMapper;

    public LotteryAwardServiceImpl(ActivityAwardMapper activityAwardMapper) {
        this.activityAwardMapper = activityAwardMapper;
    }

    /**
     * The stock is only changed when enough is left, so no row is touched when it would go below zero.
     */
    @Override
    public Message changeStock(Long awardId, int num) {
        // A row count of 0 also covers an unknown awardId, which gets the same insufficient-stock
        // message.
        if (activityAwardMapper.updateStock(awardId, num) > 0) {
            return Message.build();
        }
        return Message.build(false, "奖品库存不足");
    }

    @Override
    public List<Long> getExpiredLotteryWithAward() {
        // The returned list holds at most 100 lottery ids.
        return activityAwardMapper.queryExpiredLottery(EXPIRED_QUERY_LIMIT);
    }

    @Override
    public LotteryAwardDetailDTO get(Long awardId) {
        // A missing award yields null rather than an empty DTO, so callers must check.
        LotteryAwardEntityWithBLOBs award = activityAwardMapper.selectByPrimaryKey(awardId);
        if (null == award) {
            return null;
        }
        // Only id, title, award type and grain count are copied; the row's other fields are left
        // out.
        LotteryAwardDetailDTO detailDTO = new LotteryAwardDetailDTO();
        detailDTO.setAwardId(award.getId());
        detailDTO.setTitle(award.getTitle());
        detailDTO.setAwardType(award.getAwardType());
        detailDTO.setGrainNum(award.getGrainNum());
        return detailDTO;
    }
}
