package com.zennerix.egg.activity.service.lottery;

import com.zennerix.egg.activity.service.lottery.context.LotteryJoinContext;
import com.zennerix.egg.dto.lottery.LotteryPhaseCalculateDTO;
import com.zennerix.egg.param.lottery.LotteryPhaseDetailParam;

/**
 * 开奖
 */
public interface LotteryDrawService {

    /**
     * 异步开奖
     */
    void execAsyncDraw(LotteryJoinContext context);

    /**
     * 获取已开奖期数的计算过程
     */
    LotteryPhaseCalculateDTO get(LotteryPhaseDetailParam param);
}
