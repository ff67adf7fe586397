package com.zennerix.egg.activity.service.lottery;


/**
 * 抽奖推送
 */
public interface LotteryPushService {

    /**
     * 开奖推送
     */
    void lotteryDraw(Long userId, String lotteryTitle);
}
