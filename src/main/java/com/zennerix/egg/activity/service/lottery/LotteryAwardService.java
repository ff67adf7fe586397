package com.zennerix.egg.activity.service.lottery;

import com.zennerix.egg.dto.lottery.LotteryAwardDetailDTO;
import com.zennerix.newidea.component.bo.Message;
import java.util.List;

/**
 * 抽奖奖品
 */
public interface LotteryAwardService {

    /**
     * 变更奖品库存,num为负数时扣减,库存不足时失败
     */
    Message changeStock(Long awardId, int num);

    /**
     * 获取奖品已过期且仍在上架的活动id
     */
    List<Long> getExpiredLotteryWithAward();

    /**
     * 获取奖品详情
     */
    LotteryAwardDetailDTO get(Long awardId);
}
