/*
 * Joins from the app: this strategy handles joins with no join source from any platform except
 * web. preCheck loads the user's allowance and refuses a paid join with no times left. Otherwise
 * it either consumes a free join from the cache or, for a paid request, deducts gold.
 * rollbackPreCheck reverses whichever of those happened, and afterExecute publishes a bus event
 * for client versions at or above 2.0.0 before the common post-join steps.
 */
package com.zennerix.egg.activity.service.lottery.strategy.impl;

import com.zennerix.component.bus.config.ComponentEventBus;
import com.zennerix.dailyegg.common.event.JoinLotteryEvent;
import com.zennerix.egg.activity.enums.LotteryJoinResultEnum;
import com.zennerix.egg.activity.enums.LotteryJoinSourceEnum;
import com.zennerix.egg.activity.enums.LotteryUserTypeEnum;
import com.zennerix.egg.activity.service.lottery.context.LotteryJoinContext;
import com.zennerix.egg.dto.lottery.LotteryJoinResultDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseCoreInfoDTO;
import com.zennerix.egg.entity.lottery.LotteryParticipatorEntity;
import com.zennerix.egg.param.lottery.LotteryPhaseJoinParam;
import com.zennerix.newidea.component.enums.PlatformEnum;
import com.zennerix.newidea.component.tools.StringUtils;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class AppJoinStrategy extends AbstractJoinStrategy {

    private static final Logger log = LoggerFactory.getLogger(AppJoinStrategy.class);

    @Override
    LotteryJoinResultDTO preCheck(LotteryJoinContext context) {
        setJoinTimesInfo(context);
        LotteryJoinResultDTO result = checkTimes(context);
        if (result.getSuccess()) {
            // The allowance's free flag takes priority over the request's, so a free allowance is
            // spent even on a paid request.
            if (context.getJoinTimesInfo().getFree()) {
                Long userId = context.getParam().getUserId();
                log.info("用户免费[{}]参与活动[{}]成功,扣除一次免费参与机会", userId, context.getPhaseInfo().getPhaseId());
                lotteryCacheManage.consumeFreeJoinTime(userId);
            } else {
                // A free request without a free allowance goes through without any charge, and
                // checkTimes also skips its times limit.
                if (!context.getParam().isFree()) {
                    result = deductGold(context);
                }
            }
        }
        return result;
    }

    @Override
    void rollbackPreCheck(LotteryJoinContext context) {
        Long userId = context.getParam().getUserId();
        LotteryPhaseCoreInfoDTO phaseInfo = context.getPhaseInfo();
        // This mirrors preCheck's branches: a free allowance goes back to the cache, and a paid
        // join gets its gold back only when expendGold is positive, matching deductGold's early
        // return.
        if (context.getJoinTimesInfo().getFree()) {
            lotteryCacheManage.giveBackFreeJoinTime(userId);
        } else if (!context.getParam().isFree() && phaseInfo.getExpendGold() > 0) {
            userIntegrationService.addEgg(userId, phaseInfo.getExpendGold(), phaseInfo.getPhaseId());
        }
    }

    private LotteryJoinResultDTO checkTimes(LotteryJoinContext context) {
        // Example: a paid request with joinTimes 0 is refused with MAX_TIMES, while a free request
        // is not limited here.
        if (!context.getParam().isFree()
                && context.getJoinTimesInfo().getJoinTimes() <= 0) {
            return LotteryJoinResultDTO.builder().joinResult(LotteryJoinResultEnum.MAX_TIMES.getCode()).success(false).build();
        }
        return LotteryJoinResultDTO.buildDefault();
    }

    private LotteryJoinResultDTO deductGold(LotteryJoinContext context) {
        LotteryPhaseCoreInfoDTO phaseInfo = context.getPhaseInfo();
        // A phase that costs no gold passes without calling the integration service.
        if (phaseInfo.getExpendGold() <= 0) {
            return LotteryJoinResultDTO.buildDefault();
        }
        if (context.getJoinTimesInfo().getNewbie()) {
            Long userId = context.getParam().getUserId();
            log.info("新用户[{}]参与夺宝活动[{}]", userId, phaseInfo.getPhaseId());
            if (context.getJoinTimesInfo().getFree()) {
                return LotteryJoinResultDTO.buildDefault();
            }
        }
        LotteryPhaseJoinParam param = context.getParam();
        boolean result = userIntegrationService.deductEgg(param.getUserId(), phaseInfo.getExpendGold(), phaseInfo.getPhaseId());
        // A false answer from deductEgg is reported as GOLD_NOT_ENOUGH with success false.
        if (!result) {
            return LotteryJoinResultDTO.builder().joinResult(LotteryJoinResultEnum.GOLD_NOT_ENOUGH.getCode()).success(false).build();
        }
        return LotteryJoinResultDTO.buildDefault();
    }

    @Override
    LotteryJoinResultDTO afterExecute(LotteryJoinContext context) {
        LotteryPhaseJoinParam param = context.getParam();
        // StringUtils compares the curVer string, and the event goes out before the parent's draw
        // check and statistics event.
        if (StringUtils.isGrateOrEqualThan(param.getCurVer(), "2.0.0")) {
            ComponentEventBus.publishEvent(JoinLotteryEvent.builder().userId(param.getUserId()).build());
        }
        return super.afterExecute(context);
    }

    @Override
    void fillParticipator(LotteryParticipatorEntity entity) {
        // With the APP source, which is not the virtual one, saveParticipator caches this
        // participant's join code.
        entity.setSource(LotteryJoinSourceEnum.APP.getCode());
        entity.setUserType(LotteryUserTypeEnum.ACTUAL.getCode());
    }

    @Override
    public boolean match(LotteryJoinContext context) {
        // A context with any join source set, or a request from the web platform, is left to other
        // strategies.
        return null == context.getJoinSource() && !Objects.equals(PlatformEnum.WEB.getCode(), context.getParam().getPlatform());
    }

}
