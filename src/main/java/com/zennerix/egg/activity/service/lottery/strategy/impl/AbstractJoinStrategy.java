/*
 * Template for joining a lottery phase. execute checks the phase status and remaining capacity,
 * runs the subclass preCheck, records the participant, then runs afterExecute, which may start the
 * draw and posts a join statistics event. Subclasses set the participant's source and type in
 * fillParticipator, and can reserve and give back resources through preCheck and rollbackPreCheck.
 * The cache join counter, the join code and the draw threshold are tied together through
 * currentJoinNum on the shared context. On an exception after checking, the cache counter is
 * decremented and preCheck is undone before the exception is rethrown.
 */
package com.zennerix.egg.activity.service.lottery.strategy.impl;

import com.alibaba.fastjson.JSON;
import com.zennerix.dailyegg.integration.UserIntegrationService;
import com.zennerix.dailyegg.integration.config.ActivityProperties;
import com.zennerix.egg.activity.enums.LotteryJoinResultEnum;
import com.zennerix.egg.activity.enums.LotteryJoinSourceEnum;
import com.zennerix.egg.activity.enums.LotteryPhaseStatusEnum;
import com.zennerix.egg.activity.service.lottery.LotteryDrawService;
import com.zennerix.egg.activity.service.lottery.LotteryParticipatorService;
import com.zennerix.egg.activity.service.lottery.LotteryStatisticsService;
import com.zennerix.egg.activity.service.lottery.cache.LotteryCacheManage;
import com.zennerix.egg.activity.service.lottery.context.LotteryJoinContext;
import com.zennerix.egg.activity.service.lottery.event.LotteryJoinEvent;
import com.zennerix.egg.activity.service.lottery.strategy.IJoinStrategy;
import com.zennerix.egg.domain.lottery.LotteryPhaseMapper;
import com.zennerix.egg.dto.lottery.LotteryJoinResultDTO;
import com.zennerix.egg.dto.lottery.LotteryJoinStateDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseCoreInfoDTO;
import com.zennerix.egg.entity.lottery.LotteryParticipatorEntity;
import com.zennerix.egg.param.lottery.LotteryCheckJoinTimesParam;
import com.zennerix.foundation.user.facade.dto.UserInfoDTO;
import com.zennerix.newidea.component.tools.SpringContextHolder;

import java.util.Date;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractJoinStrategy implements IJoinStrategy {

    private static final Logger log = LoggerFactory.getLogger(AbstractJoinStrategy.class);

    private LotteryParticipatorService lotteryParticipatorService;

    private LotteryDrawService lotteryDrawService;

    @Resource
    private LotteryPhaseMapper lotteryPhaseMapper;

    @Resource
    protected LotteryCacheManage lotteryCacheManage;

    @Resource
    protected ActivityProperties activityProperties;

    @Resource
    protected LotteryStatisticsService lotteryStatisticsService;

    @Resource
    protected UserIntegrationService userIntegrationService;

    LotteryParticipatorService getLotteryParticipatorService() {
        if (null == lotteryParticipatorService) {
            lotteryParticipatorService = SpringContextHolder.getBean(LotteryParticipatorService.class);
        }
        return lotteryParticipatorService;
    }

    private LotteryDrawService getLotteryDrawService() {
        if (lotteryDrawService == null) {
            lotteryDrawService = SpringContextHolder.getBean(LotteryDrawService.class);
        }
        return lotteryDrawService;
    }

    @Override
    public LotteryJoinResultDTO execute(LotteryJoinContext context) {
        LotteryJoinResultDTO result = check(context);
        try {
            // Saving is skipped when check or preCheck refused, so a refusal never touches the
            // counters.
            if (result.getSuccess()) {
                saveParticipator(context);
                result = afterExecute(context);
            }
            if (result.getSuccess()) {
                // The join code written by saveParticipator goes back to the caller, and a join
                // result already set by a subclass's afterExecute is kept.
                result.setCode(context.getJoinCode());
                if (result.getJoinResult() == null) {
                    result.setJoinResult(LotteryJoinResultEnum.SUCCESS.getCode());
                }
            } else {
                log.info("活动参与失败,请求参数：{}", JSON.toJSONString(context));
            }
            return result;
        } catch (Exception e) {
            log.error("用户参与夺宝活动失败,参与参数：{}", JSON.toJSONString(context));
            log.error(e.getMessage(), e);
            // This gives back the cache increment and whatever preCheck reserved; the database
            // writes depend on the surrounding transaction in JoinStrategyManage rolling back when
            // the exception propagates.
            rollback(context);
            throw e;
        }
    }

    /**
     * Default hook for subclasses. check calls it only after the status and capacity checks pass,
     * and treats a null result as the default.
     */
    LotteryJoinResultDTO preCheck(LotteryJoinContext context) {
        return LotteryJoinResultDTO.buildDefault();
    }

    private void rollback(LotteryJoinContext context) {
        lotteryCacheManage.decrementJoinNum(context.getPhaseInfo().getPhaseId());
        rollbackPreCheck(context);
    }

    /**
     * Gives back what preCheck took for a join that then failed; nothing by default.
     */
    void rollbackPreCheck(LotteryJoinContext context) {
    }

    /**
     * AppJoinStrategy adds its own event and then calls this, so an override that skips super
     * loses both the draw check and the join statistics event.
     */
    LotteryJoinResultDTO afterExecute(LotteryJoinContext context) {
        triggerDraw(context);
        LotteryPhaseCoreInfoDTO phase = context.getPhaseInfo();
        lotteryStatisticsService.post(new LotteryJoinEvent(phase.getLotteryId(), phase.getPhaseId()));
        return LotteryJoinResultDTO.buildDefault();
    }

    private void triggerDraw(LotteryJoinContext context) {
        if (Boolean.TRUE.equals(context.getSkipTriggerDraw())) {
            return;
        }
        LotteryPhaseCoreInfoDTO phaseInfo = context.getPhaseInfo();
        // Example: with a target of 100 and a currentJoinNum of 99 after this join's increment,
        // 100 <= 100 holds and this join starts the draw; a count of 98 would not.
        if (phaseInfo.getTargetNum() <= context.getCurrentJoinNum() + 1L) {
            log.info("触发活动[{}]开奖,目标人数：{},数据库中当前人数：{},缓存中当前人数：{}",
                    phaseInfo.getPhaseId(), phaseInfo.getTargetNum(), phaseInfo.getCurrentNum(), context.getCurrentJoinNum());
            getLotteryDrawService().execAsyncDraw(context);
        }
    }

    /**
     * The user is loaded only when the context lacks one, so several calls within one join cost a
     * single lookup.
     */
    private void fillUserInfo(LotteryJoinContext context) {
        UserInfoDTO cacheUser = context.getUserInfo();
        if (cacheUser == null) {
            cacheUser = userIntegrationService.loadUser(context.getParam().getUserId());
            context.setUserInfo(cacheUser);
        }
    }

    /**
     * Stores the user's remaining join allowance on the context for the subclass checks; the
     * creation time is left null in the query.
     */
    void setJoinTimesInfo(LotteryJoinContext context) {
        fillUserInfo(context);
        LotteryCheckJoinTimesParam checkParam = LotteryCheckJoinTimesParam.builder()
                .maxTimes(context.getPhaseInfo().getMaxTimes())
                .maxType(context.getPhaseInfo().getMaxType())
                .phaseId(context.getPhaseInfo().getPhaseId())
                .platform(context.getParam().getPlatform())
                .userCreateTime(null)
                .userId(context.getParam().getUserId())
                .build();
        LotteryJoinStateDTO joinTimesInfo = getLotteryParticipatorService().getJoinInfo(checkParam);
        context.setJoinTimesInfo(joinTimesInfo);
    }

    private void saveParticipator(LotteryJoinContext context) {
        Long userId = context.getParam().getUserId();
        fillUserInfo(context);
        UserInfoDTO cacheUser = context.getUserInfo();
        // The incremented cache counter becomes this participant's join number and feeds both the
        // code and the draw threshold.
        Long currentJoinNum = lotteryCacheManage.incrementJoinNum(context.getPhaseInfo().getPhaseId());
        context.setCurrentJoinNum(currentJoinNum);
        LotteryParticipatorEntity entity = new LotteryParticipatorEntity();
        entity.setPhaseId(context.getPhaseInfo().getPhaseId());
        entity.setLotteryId(context.getPhaseInfo().getLotteryId());
        entity.setUserId(userId);
        entity.setNickName(cacheUser.getNickName());
        entity.setHeadImg(cacheUser.getHeadImg());
        entity.setCode((activityProperties.getJoinCodeStartIndex() + currentJoinNum) + "");
        // A join time already set on the context is kept as the creation time; otherwise the
        // current time is used.
        if (context.getJoinTime() == null) {
            entity.setCreateTime(new Date());
        } else {
            entity.setCreateTime(context.getJoinTime());
        }
        // This runs before the save and before the source test below, because the subclass sets
        // the source here.
        fillParticipator(entity);
        getLotteryParticipatorService().save(entity);
        // Participants with the virtual source get no cached join code; all other sources do.
        if (!Objects.equals(LotteryJoinSourceEnum.VIRTUAL.getCode(), entity.getSource())) {
            lotteryCacheManage.addJoinCode(entity.getPhaseId(), entity.getUserId(), entity.getCode(), entity.getSource());
        }
        // The database join count is raised alongside the cache counter, but the capacity checks
        // and draw threshold read the cache counter.
        lotteryPhaseMapper.addJoinNum(context.getPhaseInfo().getPhaseId());
        context.setJoinCode(entity.getCode());
    }

    abstract void fillParticipator(LotteryParticipatorEntity entity);

    private LotteryJoinResultDTO check(LotteryJoinContext context) {
        LotteryPhaseCoreInfoDTO coreInfo = context.getPhaseInfo();
        // A context flagged to skip the draw bypasses the status check, the capacity check and
        // preCheck altogether.
        if (Boolean.TRUE.equals(context.getSkipTriggerDraw())) {
            return LotteryJoinResultDTO.buildDefault();
        }
        boolean unexpectStatus = !Objects.equals(coreInfo.getStatus(), LotteryPhaseStatusEnum.GOING.getCode());
        if (unexpectStatus) {
            LotteryJoinResultDTO result = buildFinishResult(coreInfo);
            result.setLastPhaseId(coreInfo.getLastPhaseId());
            return result;
        }
        Long currentJoinNum = lotteryCacheManage.getJoinNum(coreInfo.getPhaseId());
        // Joining is refused when the counter plus 2 exceeds the target. With a target of 100, a
        // count of 98 passes and 99 is refused, which matches the draw threshold in triggerDraw.
        boolean complete = currentJoinNum + 2L > coreInfo.getTargetNum();
        if (complete) {
            log.info("参与人数达到上限,不允许继续参与");
            return buildFinishResult(coreInfo);
        }
        LotteryJoinResultDTO result = preCheck(context);
        if (null == result) {
            result = LotteryJoinResultDTO.buildDefault();
        }
        return result;
    }

    /**
     * Builds a refused result with the FINISH code and passes on the last phase id when there is
     * one.
     */
    private LotteryJoinResultDTO buildFinishResult(LotteryPhaseCoreInfoDTO phaseInfo) {
        LotteryJoinResultDTO result = LotteryJoinResultDTO.builder().joinResult(LotteryJoinResultEnum.FINISH.getCode()).success(false).build();
        if (null != phaseInfo.getLastPhaseId()) {
            result.setLastPhaseId(phaseInfo.getLastPhaseId());
        }
        return result;
    }
}
