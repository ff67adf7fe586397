package com.zennerix.egg.activity.service.lottery;

import com.zennerix.egg.entity.lottery.LotteryWinnerEntity;
import com.zennerix.newidea.component.bo.Message;

/**
 * 中奖记录
 */
public interface LotteryWinnerService {

    /**
     * 保存中奖记录,并设置记录id
     */
    Message saveWinner(LotteryWinnerEntity entity);
}
