package com.zennerix.egg.activity.service.lottery.impl;

import com.alibaba.fastjson.JSON;
import com.zennerix.dailyegg.integration.UserIntegrationService;
import com.zennerix.dailyegg.integration.VirtualUserIntegrationService;
import com.zennerix.dailyegg.integration.config.ActivityProperties;
import com.zennerix.egg.activity.enums.ActivityPrizeStatusEnum;
import com.zennerix.egg.activity.enums.AwardTypeEnum;
import com.zennerix.egg.activity.enums.LotteryJoinSourceEnum;
import com.zennerix.egg.activity.enums.LotteryPhaseStatusEnum;
import com.zennerix.egg.activity.enums.LotteryUserTypeEnum;
import com.zennerix.egg.activity.enums.LotteryWinnerStatusEnum;
import com.zennerix.egg.activity.service.lottery.LotteryAwardService;
import com.zennerix.egg.activity.service.lottery.LotteryDrawService;
import com.zennerix.egg.activity.service.lottery.LotteryPhaseService;
import com.zennerix.egg.activity.service.lottery.LotteryPrizeService;
import com.zennerix.egg.activity.service.lottery.LotteryPushService;
import com.zennerix.egg.activity.service.lottery.LotteryWinnerService;
import com.zennerix.egg.activity.service.lottery.context.LotteryJoinContext;
import com.zennerix.egg.activity.service.lottery.strategy.JoinStrategyManage;
import com.zennerix.egg.domain.lottery.LotteryParticipatorMapper;
import com.zennerix.egg.domain.lottery.LotteryPhaseMapper;
import com.zennerix.egg.domain.lottery.LotteryWinnerMapper;
import com.zennerix.egg.dto.lottery.LotteryAwardDetailDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseCalculateDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseCalculatePartDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseCoreInfoDTO;
import com.zennerix.egg.entity.lottery.ActivityPrizeEntity;
import com.zennerix.egg.entity.lottery.LotteryParticipatorEntity;
import com.zennerix.egg.entity.lottery.LotteryWinnerEntity;
import com.zennerix.egg.param.lottery.LotteryPhaseDetailParam;
import com.zennerix.egg.param.lottery.LotteryPhaseJoinParam;
import com.zennerix.foundation.user.facade.dto.UserInfoDTO;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.tools.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class LotteryDrawServiceImpl implements LotteryDrawService {

    private final JoinStrategyManage joinStrategyManage;
    private final LotteryParticipatorMapper lotteryParticipatorMapper;
    private static final Integer CAL_NUM = 50;
    private final ActivityProperties activityProperties;
    private final LotteryPhaseService lotteryPhaseService;
    private final LotteryWinnerService lotteryWinnerService;
    private final LotteryPrizeService lotteryPrizeService;
    private final LotteryAwardService lotteryAwardService;
    private final LotteryPhaseMapper lotteryPhaseMapper;
    private final LotteryWinnerMapper lotteryWinnerMapper;
    private final LotteryPushService lotteryPushService;
    private final VirtualUserIntegrationService virtualUserIntegrationService;
    private final UserIntegrationService userIntegrationService;

    private static final ThreadLocal<DateFormat> CUSTOM_FORMAT = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"));

    private LotteryParticipatorEntity getVirtualUser(Date lastJoinTime) {
        //获取虚拟用户
        List<UserInfoDTO> virtualUserList = virtualUserIntegrationService.getRandom(1);
        UserInfoDTO userInfoDTO = virtualUserList.get(0);
        LotteryParticipatorEntity entity = new LotteryParticipatorEntity();
        entity.setUserId(userInfoDTO.getUserId());
        entity.setNickName(userInfoDTO.getNickName());
        entity.setHeadImg(userInfoDTO.getHeadImg());
        entity.setCreateTime(DateUtils.addField(lastJoinTime, Calendar.SECOND, 1));
        return entity;
    }

    @Override
    @Async
    public void execAsyncDraw(LotteryJoinContext context) {
        try {
            TimeUnit.SECONDS.sleep(1);
        } catch (InterruptedException ignored) {
        }
        log.info("活动开奖,请求参数：{}", JSON.toJSONString(context));
        LotteryPhaseCoreInfoDTO phaseInfo = context.getPhaseInfo();
        //获取前49个人参与信息
        List<LotteryParticipatorEntity> lastJoinUsers = lotteryParticipatorMapper.getLastJoinUser(phaseInfo.getPhaseId(), CAL_NUM - 1);
        if (lastJoinUsers.size() < CAL_NUM - 1) {//人数不足,终止活动
            log.error("活动[{}]开奖失败,人数不足", phaseInfo.getPhaseId());
            //直接废弃当前期,并开启下一期
            abandonPhase(context);
            return;
        }

        //获取第49个之前参与的用户
        Date lastUserJoinTime = lastJoinUsers.get(0).getCreateTime();
        //获取一个虚拟用户
        LotteryParticipatorEntity virtualUser = getVirtualUser(lastUserJoinTime);
        //获取中奖者
        LotteryParticipatorEntity winner;
        if (Objects.equals(phaseInfo.getActualFlag(), 1)) {
            //真实中奖,从真实用户随机获取一个中奖用户
            winner = lotteryParticipatorMapper.getRandomParticipator(phaseInfo.getPhaseId(), LotteryUserTypeEnum.ACTUAL.getCode());
        } else {
            //非真实中奖,从虚拟用户中获取一个中奖用户
            winner = lotteryParticipatorMapper.getRandomParticipator(phaseInfo.getPhaseId(), LotteryUserTypeEnum.VIRTUAL.getCode());
        }
        if (winner == null) {
            //真实中奖
            if (!Objects.equals(phaseInfo.getActualFlag(), 0)) {
                //并未找到真实用户,说明当前批次真实用户未参与,终止活动的同时,新建活动
                log.error("活动[{}]没有符合条件的中奖人员", phaseInfo.getPhaseId());
                abandonPhase(context);
                return;
            }
            log.info("活动[{}]设定为虚拟用户开奖,但是没有足够的虚拟用户,设置为最后一位虚拟用户直接中奖", phaseInfo.getPhaseId());
            // 虚假中奖, 并未找到虚拟用户,说明用户已被取光,但是到此是一定要开奖的,只能随机选择一个
            virtualUser.setCode(String.valueOf(activityProperties.getJoinCodeStartIndex() + phaseInfo.getTargetNum()));
            winner = virtualUser;
        }

        //将虚拟用户加入到所有用户中
        lastJoinUsers.add(virtualUser);
        //计算偏移量
        long offset = getOffset(lastJoinUsers, context, winner);
        //按偏移量调整虚拟用户的参与时间,让中奖的编码正是当前中奖用户
        virtualUser.setCreateTime(DateUtils.addField(virtualUser.getCreateTime(), Calendar.MILLISECOND, (int) -offset));
        //开奖之后各种操作
        afterDraw(context, virtualUser, winner);
    }

    /**
     * 放弃当前期
     *
     * @param context
     */
    private void abandonPhase(LotteryJoinContext context) {
        log.error("强制终止活动,并尝试重新开启,相关参数：{}", JSON.toJSONString(context));
        LotteryPhaseCoreInfoDTO phaseInfo = context.getPhaseInfo();
        //流程有问题,直接终止当前活动,并开启下一期
        lotteryPhaseService.cancel(phaseInfo.getLotteryId(), phaseInfo.getPhaseId(), true);
        //终端未开奖的处理完成,开启下一期
        lotteryPhaseService.create(phaseInfo.getLotteryId());
    }

    private void afterDraw(LotteryJoinContext context, LotteryParticipatorEntity virtualUser, LotteryParticipatorEntity winner) {
        LotteryPhaseCoreInfoDTO phaseInfo = context.getPhaseInfo();
        //加入前49用户
        addLastJoinVirtual(context, virtualUser);
        //标记开奖完成
        Message close = lotteryPhaseService.close(phaseInfo.getLotteryId(), phaseInfo.getPhaseId());
        if (close.isSuccess()) {
            //保证中奖人员添加成功
            addWinner(context, winner, virtualUser.getCreateTime());
            //终端未开奖的处理完成,开启下一期
            lotteryPhaseService.create(phaseInfo.getLotteryId());
            try {
                //给参与活动的人员推送
                List<Long> joinUserIds = lotteryParticipatorMapper.getJoinUserIds(phaseInfo.getPhaseId(), LotteryUserTypeEnum.ACTUAL.getCode());
                for (Long userId : joinUserIds) {
                    lotteryPushService.lotteryDraw(userId, phaseInfo.getLotteryTitle());
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
    }

    private void addWinner(LotteryJoinContext context, LotteryParticipatorEntity winner, Date winnerTime) {
        LotteryPhaseCoreInfoDTO phaseInfo = context.getPhaseInfo();
        LotteryWinnerEntity entity = new LotteryWinnerEntity();
        entity.setAwardId(phaseInfo.getAwardId());
        entity.setCode(Integer.valueOf(winner.getCode()));
        entity.setCreateTime(winnerTime);
        entity.setUserId(winner.getUserId());
        entity.setHeadImg(winner.getHeadImg());
        entity.setNickName(winner.getNickName());
        entity.setPhaseId(phaseInfo.getPhaseId());
        entity.setLotteryId(phaseInfo.getLotteryId());
        entity.setStatus(LotteryWinnerStatusEnum.UN_RECEIVE.getCode());
        //保存中奖用户信息
        Message message = lotteryWinnerService.saveWinner(entity);
        if (message.isSuccess()) {
            //保存中奖纪录
            LotteryAwardDetailDTO awardInfo = lotteryAwardService.get(entity.getAwardId());
            ActivityPrizeEntity prizeEntity = new ActivityPrizeEntity();
            prizeEntity.setBizId(entity.getId());
            prizeEntity.setCreateTime(winnerTime);
            prizeEntity.setType(awardInfo.getAwardType());
            //判断中奖类型
            if (Objects.equals(AwardTypeEnum.GRAIN.getCode(), awardInfo.getAwardType())) {
                //判断是否需要自动发奖
                if (awardInfo.getGrainNum() == null || awardInfo.getGrainNum() == 0) {
                    log.info("奖品：{}没有设置奖品价值,不触发发奖", awardInfo.getAwardId());
                    prizeEntity.setStatus(ActivityPrizeStatusEnum.UN_GRANT.getCode());
                    prizeEntity.setRemark("未设置奖品对应的粮食数量,需要手动发奖");
                } else {
                    //调用用户服务,自动发奖
                    boolean result = userIntegrationService.addFoods(entity.getUserId(), awardInfo.getGrainNum(), phaseInfo.getPhaseId());
                    if (result) {
                        prizeEntity.setStatus(ActivityPrizeStatusEnum.GRANT.getCode());
                        prizeEntity.setRemark("粮食已添加到中奖人账号");
                    } else {
                        log.error("自动发奖失败,用户：{},奖励数量：{}", entity.getUserId(), awardInfo.getGrainNum());
                        prizeEntity.setStatus(ActivityPrizeStatusEnum.UN_GRANT.getCode());
                        prizeEntity.setRemark("调用增加粮食接口失败,需要手动发奖");
                    }
                }
            } else {
                if (Objects.equals(AwardTypeEnum.GOODS.getCode(), awardInfo.getAwardType())) {
                    prizeEntity.setStatus(ActivityPrizeStatusEnum.GRANT.getCode());
                } else {
                    prizeEntity.setStatus(ActivityPrizeStatusEnum.UN_GRANT.getCode());
                }
            }
            lotteryPrizeService.savePrizeInfo(prizeEntity);
        } else {
            log.error("活动[{}]已结束,但中奖人员保存失败,中奖人员：{}", phaseInfo.getPhaseId(), JSON.toJSONString(entity));
        }
    }

    /**
     * 将拍在前49位的虚拟用户加入队列
     *
     * @param context
     * @param virtualUser
     */
    private void addLastJoinVirtual(LotteryJoinContext context, LotteryParticipatorEntity virtualUser) {
        LotteryPhaseJoinParam param = new LotteryPhaseJoinParam();
        param.setUserId(virtualUser.getUserId());
        param.setPhaseId(context.getPhaseInfo().getPhaseId());
        LotteryJoinContext joinContext = LotteryJoinContext.builder()
                .param(param)
                .joinSource(LotteryJoinSourceEnum.VIRTUAL)
                .skipTriggerDraw(true)
                .joinTime(virtualUser.getCreateTime())
                .build();
        joinStrategyManage.execute(joinContext);
    }

    /**
     * 获取偏移量,将当前虚拟用户的编码以offset为偏移位置设置成中奖用户,这样为了防止污染数据,数据库里的代码是没有问题的
     *
     * @param lastJoinUsers
     * @param context
     * @param winner
     * @return
     */
    private long getOffset(List<LotteryParticipatorEntity> lastJoinUsers, LotteryJoinContext context, LotteryParticipatorEntity winner) {
        long sum = lastJoinUsers.stream().mapToLong(joinUser -> convert(joinUser.getCreateTime())).sum();
        Integer targetNum = context.getPhaseInfo().getTargetNum();
        long winnerNum = sum % targetNum + 1;
        long winnerCode = Long.valueOf(winner.getCode()) - activityProperties.getJoinCodeStartIndex();
        return winnerNum - winnerCode;
    }

    /**
     * 将当前参与时间转换成数字
     *
     * @param date
     * @return
     */
    private Long convert(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //时分秒加毫秒
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int millisecond = calendar.get(Calendar.MILLISECOND);
        String finalNumStr = hour + String.format("%02d", minute) + String.format("%02d", second) + String.format("%03d", millisecond);
        return NumberUtils.toLong(finalNumStr);
    }

    @Override
    public LotteryPhaseCalculateDTO get(LotteryPhaseDetailParam param) {
        //判断开奖的活动是否结束
        LotteryPhaseCoreInfoDTO corePhaseInfo = lotteryPhaseMapper.getCorePhaseInfo(param.getPhaseId());
        if (null != corePhaseInfo && Objects.equals(corePhaseInfo.getStatus(), LotteryPhaseStatusEnum.FINISH.getCode())) {
            //已结束显示计算结果
            //获取50个加入记录
            List<LotteryParticipatorEntity> lastJoinUserList = lotteryParticipatorMapper.getLastJoinUser(param.getPhaseId(), CAL_NUM);
            //获取中奖用户
            LotteryWinnerEntity winner = lotteryWinnerMapper.selectByPhaseId(param.getPhaseId());
            long total = lastJoinUserList.stream().mapToLong(user -> convert(user.getCreateTime())).sum();
            List<LotteryPhaseCalculatePartDTO> partList = lastJoinUserList.stream()
                    .map(user -> LotteryPhaseCalculatePartDTO.builder()
                            .joinTime(CUSTOM_FORMAT.get().format(user.getCreateTime()))
                            .partJoinTime(String.valueOf(convert(user.getCreateTime())))
                            .build())
                    .collect(Collectors.toList());
            return LotteryPhaseCalculateDTO.builder()
                    .totalNum(corePhaseInfo.getTargetNum())
                    .total(total)
                    .partList(partList)
                    .result(String.valueOf(winner.getCode()))
                    .build();
        } else {
            if (log.isDebugEnabled()) {
                log.debug("活动[{}]还未结束,不显示计算过程", param.getPhaseId());
            }
        }
        return LotteryPhaseCalculateDTO.builder().build();
    }

    @Autowired
    public LotteryDrawServiceImpl(JoinStrategyManage joinStrategyManage,
                                  LotteryParticipatorMapper lotteryParticipatorMapper,
                                  ActivityProperties activityProperties,
                                  LotteryPhaseService lotteryPhaseService,
                                  LotteryWinnerService lotteryWinnerService,
                                  LotteryPrizeService lotteryPrizeService,
                                  LotteryAwardService lotteryAwardService,
                                  LotteryPhaseMapper lotteryPhaseMapper,
                                  LotteryWinnerMapper lotteryWinnerMapper,
                                  LotteryPushService lotteryPushService,
                                  VirtualUserIntegrationService virtualUserIntegrationService,
                                  UserIntegrationService userIntegrationService) {
        this.joinStrategyManage = joinStrategyManage;
        this.lotteryParticipatorMapper = lotteryParticipatorMapper;
        this.activityProperties = activityProperties;
        this.lotteryPhaseService = lotteryPhaseService;
        this.lotteryWinnerService = lotteryWinnerService;
        this.lotteryPrizeService = lotteryPrizeService;
        this.lotteryAwardService = lotteryAwardService;
        this.lotteryPhaseMapper = lotteryPhaseMapper;
        this.lotteryWinnerMapper = lotteryWinnerMapper;
        this.lotteryPushService = lotteryPushService;
        this.virtualUserIntegrationService = virtualUserIntegrationService;
        this.userIntegrationService = userIntegrationService;
    }
}
