package com.zennerix.egg.activity.service.lottery;

import com.zennerix.egg.activity.enums.LotteryStatusEnum;
import com.zennerix.egg.dto.lottery.LotteryDetailDTO;
import com.zennerix.egg.dto.lottery.LotteryDetailFacadeDTO;
import com.zennerix.egg.dto.lottery.LotteryOverviewDTO;
import com.zennerix.egg.param.lottery.LotteryChangeStatusParam;
import com.zennerix.egg.param.lottery.LotteryManageParam;
import com.zennerix.egg.param.lottery.LotteryRemoveParam;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.dto.IPageModel;

/**
 * 抽奖活动管理
 */
public interface LotteryService {

    /**
     * 保存或更新活动,保存后需要手动启用
     */
    Message saveOrUpdate(LotteryDetailDTO param);

    /**
     * 上下架活动
     */
    Message changeStatus(LotteryChangeStatusParam param, LotteryStatusEnum status);

    /**
     * 删除活动
     */
    Message remove(LotteryRemoveParam param);

    /**
     * 获取活动详情
     */
    LotteryDetailDTO get(Long lotteryId);

    /**
     * 设置活动当前进行的期数
     */
    Message setLastPhase(Long lotteryId, Long lastPhaseId, Integer lastPhaseNum);

    /**
     * 后台分页查询活动
     */
    IPageModel<LotteryOverviewDTO> query(LotteryManageParam param);

    /**
     * 获取地区最近可用的抽奖信息
     */
    LotteryDetailFacadeDTO queryLastEnableLotteryInfo(String areaCode);
}
