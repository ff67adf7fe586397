package com.zennerix.egg.activity.service.lottery;

import com.zennerix.egg.entity.lottery.ActivityPrizeEntity;
import com.zennerix.newidea.component.bo.Message;

/**
 * 奖品发放记录
 */
public interface LotteryPrizeService {

    /**
     * 保存奖品发放记录
     */
    Message savePrizeInfo(ActivityPrizeEntity entity);
}
