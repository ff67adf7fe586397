package com.zennerix.egg.activity.service.lottery;

import com.zennerix.newidea.component.bo.Message;

/**
 * 夺宝期数相关
 */
public interface LotteryPhaseService {

    /**
     * 开启活动的下一期
     */
    Message create(Long lotteryId);

    /**
     * 取消期数,force为true时强制取消
     */
    Message cancel(Long lotteryId, Long phaseId, boolean force);

    /**
     * 开奖后关闭期数
     */
    Message close(Long lotteryId, Long phaseId);

    /**
     * 重新开启期数
     */
    Message resume(Long lotteryId, Long phaseId);
}
