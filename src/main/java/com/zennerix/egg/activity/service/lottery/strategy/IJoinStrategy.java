/*
 * Contract for one way of joining a lottery phase: match says whether this way applies to the
 * context, and execute performs the join.
 */
package com.zennerix.egg.activity.service.lottery.strategy;

import com.zennerix.egg.activity.service.lottery.context.LotteryJoinContext;
import com.zennerix.egg.dto.lottery.LotteryJoinResultDTO;

/**
 * 参与奖品活动的核心策略类
 * 不同参与方式的实现不同，但共性操作放在父类实现
 */
public interface IJoinStrategy {

    boolean match(LotteryJoinContext context);

    LotteryJoinResultDTO execute(LotteryJoinContext context);
}
