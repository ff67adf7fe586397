package com.zennerix.egg.activity.service.lottery;

import com.zennerix.egg.activity.service.lottery.event.LotteryEvent;
import com.zennerix.egg.activity.service.lottery.event.LotteryFollowEvent;
import com.zennerix.egg.activity.service.lottery.event.LotteryJoinEvent;
import com.zennerix.egg.activity.service.lottery.event.LotteryShowEvent;

/**
 * 抽奖统计
 */
public interface LotteryStatisticsService {

    /**
     * 发布统计事件
     */
    void post(LotteryEvent event);

    /**
     * 展示数+1
     */
    void addLotteryShow(LotteryShowEvent event);

    /**
     * 参与数+1
     */
    void addLotteryJoin(LotteryJoinEvent event);

    /**
     * 关注数+1
     */
    void addLotteryFollow(LotteryFollowEvent event);

    /**
     * 初始化期数的统计记录
     */
    void setup(Long lotteryId, Long phaseId);
}
