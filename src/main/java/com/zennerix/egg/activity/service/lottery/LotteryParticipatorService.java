package com.zennerix.egg.activity.service.lottery;

import com.zennerix.egg.activity.enums.LotteryUserTypeEnum;
import com.zennerix.egg.dto.lottery.LotteryJoinResultDTO;
import com.zennerix.egg.dto.lottery.LotteryJoinStateDTO;
import com.zennerix.egg.entity.lottery.LotteryParticipatorEntity;
import com.zennerix.egg.param.lottery.LotteryAddVirtualParam;
import com.zennerix.egg.param.lottery.LotteryCheckJoinTimesParam;
import com.zennerix.egg.param.lottery.LotteryPhaseJoinParam;
import com.zennerix.newidea.component.bo.Message;

/**
 * 抽奖参与
 */
public interface LotteryParticipatorService {

    /**
     * 参与抽奖
     */
    LotteryJoinResultDTO join(LotteryPhaseJoinParam param);

    /**
     * 保存参与记录
     */
    Message save(LotteryParticipatorEntity entity);

    /**
     * 统计期数中指定类型的参与人数
     */
    int countUserType(Long phaseId, LotteryUserTypeEnum userType);

    /**
     * 按半小时计划为期数补充马甲号
     */
    void addVirtual(Long phaseId);

    /**
     * 后台为期数添加马甲号
     */
    void addVirtual(LotteryAddVirtualParam param);

    /**
     * 获取用户的参与状态
     */
    LotteryJoinStateDTO getJoinInfo(LotteryCheckJoinTimesParam param);
}
