/*
 * Runs one user's join of a lottery phase under a distributed lock keyed by phase and user, inside
 * one transaction that rolls back on any exception. While holding the lock it loads the phase's
 * core info into the context. It then hands the context to the first injected strategy whose match
 * accepts it and returns that strategy's result.
 */
package com.zennerix.egg.activity.service.lottery.strategy;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.activity.constant.RedisConfig;
import com.zennerix.egg.activity.enums.LotteryJoinResultEnum;
import com.zennerix.egg.activity.service.lottery.context.LotteryJoinContext;
import com.zennerix.egg.domain.lottery.LotteryPhaseMapper;
import com.zennerix.egg.dto.lottery.LotteryJoinResultDTO;
import com.zennerix.egg.param.lottery.LotteryPhaseJoinParam;
import com.zennerix.newidea.component.redis.DistributedLock;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class JoinStrategyManage {

    private static final Logger log = LoggerFactory.getLogger(JoinStrategyManage.class);

    private final List<IJoinStrategy> strategies;

    private final LotteryPhaseMapper lotteryPhaseMapper;

    private final DistributedLock distributedLock;

    @Autowired
    public JoinStrategyManage(List<IJoinStrategy> strategies,
                              LotteryPhaseMapper lotteryPhaseMapper,
                              DistributedLock distributedLock) {
        this.strategies = strategies;
        this.lotteryPhaseMapper = lotteryPhaseMapper;
        this.distributedLock = distributedLock;
    }

    @Transactional(rollbackFor = Exception.class)
    public LotteryJoinResultDTO execute(LotteryJoinContext context) {
        if (log.isDebugEnabled()) {
            log.debug("用户参与活动,参与参数：[{}]", context);
        }
        LotteryPhaseJoinParam param = context.getParam();
        // Both ids are appended to the shared base key, so two requests from the same user for the
        // same phase contend for one lock, while different users or phases do not.
        String resourceId = RedisConfig.ACTIVITY_LOTTERY_RESOUCE_KEY.copy()
                .appendKey(param.getPhaseId())
                .appendKey(param.getUserId())
                .gen();
        if (distributedLock.lock(resourceId)) {
            try {
                // The phase is loaded before matching so that strategies can read it in both match
                // and execute.
                context.setPhaseInfo(lotteryPhaseMapper.getCorePhaseInfo(param.getPhaseId()));
                // Order follows the injected list, and only the first strategy that matches runs.
                for (IJoinStrategy strategy : strategies) {
                    if (strategy.match(context)) {
                        LotteryJoinResultDTO result = strategy.execute(context);
                        log.info("参与夺宝活动完成,参与方式：{},参与参数：{},参与结果：{}", strategy.getClass().getSimpleName(), JSON.toJSONString(param), JSON.toJSONString(result));
                        return result;
                    }
                }
            } finally {
                // The lock is released in finally, so an exception from a strategy still frees the
                // key before the transaction rolls back.
                distributedLock.unlock(resourceId);
            }
        }
        // This is reached when another request held the lock or no strategy matched; both cases
        // answer with FINISH and success false.
        log.error("参与活动失败,请求的参与方式不存在或存在重复点击,请求参数：{}", JSON.toJSONString(param));
        return LotteryJoinResultDTO.builder().success(false).joinResult(LotteryJoinResultEnum.FINISH.getCode()).build();
    }

}
