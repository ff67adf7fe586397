/*
 * Handles lottery joins whose source is VIRTUAL: match selects it, fillParticipator tags the
 * participator row as virtual, and preCheck decides whether a virtual account may join before
 * deferring to the parent checks. The checks run in a fixed order. skipTriggerDraw bypasses
 * everything, virtualFlag is checked next, and skipActualLimit then bypasses the capacity and
 * real-user reservation checks. After a successful join, afterExecute posts a LotteryShowEvent
 * before returning the parent result.
 */
package com.zennerix.egg.activity.service.lottery.strategy.impl;

import com.zennerix.egg.activity.enums.LotteryJoinSourceEnum;
import com.zennerix.egg.activity.enums.LotteryUserTypeEnum;
import com.zennerix.egg.activity.service.lottery.context.LotteryJoinContext;
import com.zennerix.egg.activity.service.lottery.event.LotteryShowEvent;
import com.zennerix.egg.dto.lottery.LotteryJoinResultDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseCoreInfoDTO;
import com.zennerix.egg.entity.lottery.LotteryParticipatorEntity;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class VirtualUserJoinStrategy extends AbstractJoinStrategy {
    private static final Logger log = LoggerFactory.getLogger(VirtualUserJoinStrategy.class);

    @Override
    void fillParticipator(LotteryParticipatorEntity entity) {
        // Both source and user type are set to VIRTUAL, so countUserType(ACTUAL) in preCheck never
        // counts these rows.
        entity.setSource(LotteryJoinSourceEnum.VIRTUAL.getCode());
        entity.setUserType(LotteryUserTypeEnum.VIRTUAL.getCode());
    }

    @Override
    public boolean match(LotteryJoinContext context) {
        return LotteryJoinSourceEnum.VIRTUAL.equals(context.getJoinSource());
    }

    @Override
    LotteryJoinResultDTO preCheck(LotteryJoinContext context) {
        LotteryPhaseCoreInfoDTO phaseInfo = context.getPhaseInfo();
        // When skipTriggerDraw is true, even the virtualFlag check below is skipped.
        if (Boolean.TRUE.equals(context.getSkipTriggerDraw())) {
            return super.preCheck(context);
        }

        // A virtualFlag of 0 blocks virtual joins. A null or any other value lets them through.
        if (Objects.equals(phaseInfo.getVirtualFlag(), 0)) {
            //不能进行马甲号参与
            log.info("活动[{}]不允许马甲号参与", phaseInfo.getPhaseId());
            return LotteryJoinResultDTO.builder().success(false).build();
        }

        // This sits after the virtualFlag check, so skipActualLimit still respects that flag but
        // skips the capacity and real-user checks.
        if (Boolean.TRUE.equals(context.getSkipActualLimit())) {
            return super.preCheck(context);
        }

        // Rejects a phase that is already full or overfilled, instead of adding another virtual
        // user.
        if (phaseInfo.getCurrentNum() >= phaseInfo.getTargetNum()) {
            log.error("出现异常情况,不继续添加虚拟用户");
            return LotteryJoinResultDTO.builder().success(false).build();
        }

        if (Objects.equals(phaseInfo.getActualFlag(), 1)) {
            //必须以真实用户参与
            int num = phaseInfo.getTargetNum() - phaseInfo.getCurrentNum();
            //判断剩余参与人数
            boolean actualCondition = (num <= activityProperties.getMinimumActual());
            // Example with target 100, current 97 and minimumActual 5: num is 3. With 2 real users
            // the limit is 5 - 2 = 3, and since 3 <= 3 the join is rejected. With 3 real users the
            // limit is 2, so it passes.
            if (actualCondition) {
                int actualNum = getLotteryParticipatorService().countUserType(phaseInfo.getPhaseId(), LotteryUserTypeEnum.ACTUAL);
                if (num <= (activityProperties.getMinimumActual() - actualNum)) {
                    log.debug("活动[{}]剩余参与人数必须保障最低真实用户参与,马甲号参与失败.总共人数：{},当前参与人数：{},真实用户参与人数：{}",
                            phaseInfo.getPhaseId(), phaseInfo.getTargetNum(), phaseInfo.getCurrentNum(), actualNum);
                    return LotteryJoinResultDTO.builder().success(false).build();
                }
            }
        }
        return super.preCheck(context);
    }

    @Override
    LotteryJoinResultDTO afterExecute(LotteryJoinContext context) {
        LotteryPhaseCoreInfoDTO phaseInfo = context.getPhaseInfo();
        // The event is posted before the parent afterExecute, so it fires even if the parent step
        // later fails.
        lotteryStatisticsService.post(new LotteryShowEvent(phaseInfo.getLotteryId(), phaseInfo.getPhaseId()));
        return super.afterExecute(context);
    }
}
