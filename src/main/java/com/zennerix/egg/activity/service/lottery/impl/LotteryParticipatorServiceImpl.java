package com.zennerix.egg.activity.service.lottery.impl;

import com.zennerix.dailyegg.integration.VirtualUserIntegrationService;
import com.zennerix.dailyegg.integration.config.ActivityProperties;
import com.zennerix.egg.activity.constant.RedisConfig;
import com.zennerix.egg.activity.converter.UserConverter;
import com.zennerix.egg.activity.enums.LotteryJoinSourceEnum;
import com.zennerix.egg.activity.enums.LotteryUserTypeEnum;
import com.zennerix.egg.activity.service.lottery.LotteryParticipatorService;
import com.zennerix.egg.activity.service.lottery.cache.LotteryCacheManage;
import com.zennerix.egg.activity.service.lottery.context.LotteryJoinContext;
import com.zennerix.egg.activity.service.lottery.strategy.JoinStrategyManage;
import com.zennerix.egg.domain.lottery.LotteryParticipatorMapper;
import com.zennerix.egg.domain.lottery.LotteryPhaseMapper;
import com.zennerix.egg.dto.lottery.LotteryJoinResultDTO;
import com.zennerix.egg.dto.lottery.LotteryJoinStateDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseCoreInfoDTO;
import com.zennerix.egg.entity.lottery.LotteryParticipatorEntity;
import com.zennerix.egg.param.lottery.LotteryAddVirtualParam;
import com.zennerix.egg.param.lottery.LotteryCheckJoinTimesParam;
import com.zennerix.egg.param.lottery.LotteryPhaseJoinParam;
import com.zennerix.foundation.user.facade.dto.UserInfoDTO;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.enums.PlatformEnum;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.DateUtils;
import com.zennerix.newidea.component.uuid.SequenceCreater;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.Lists;

import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.RandomUtils;
import org.springframework.stereotype.Service;

/**
 * 夺宝活动参与相关
 */
@Service
@Slf4j
public class LotteryParticipatorServiceImpl implements LotteryParticipatorService {

    private final JoinStrategyManage joinStrategyManage;
    private final LotteryParticipatorMapper lotteryParticipatorMapper;
    private final SequenceCreater sequenceCreater;
    private final LotteryCacheManage lotteryCacheManage;
    private final LotteryPhaseMapper lotteryPhaseMapper;
    private final RedisStringAdapter redisStringAdapter;
    private final ActivityProperties activityProperties;
    private final VirtualUserIntegrationService virtualUserIntegrationService;

    @Override
    public LotteryJoinResultDTO join(LotteryPhaseJoinParam param) {
        param.setPlatform(PlatformEnum.ANDROID.getCode());
        return joinStrategyManage.execute(LotteryJoinContext.builder().param(param).build());
    }

    @Override
    public Message save(LotteryParticipatorEntity entity) {
        entity.setId(sequenceCreater.nextLongId());
        return Message.build(lotteryParticipatorMapper.insert(entity));
    }

    @Override
    public int countUserType(Long phaseId, LotteryUserTypeEnum userType) {
        return lotteryParticipatorMapper.countUserType(phaseId, userType.getCode());
    }

    @Override
    public void addVirtual(Long phaseId) {
        KeyGenerator key = RedisConfig.LOTTERY_TEMP_VIRTUAL_KEY.copy().appendKey(phaseId).appendKey(getHalfHourKey());
        List<LotteryParticipatorEntity> virtualUsers;
        if (redisStringAdapter.hasKey(key)) {
            TypeReference<List<LotteryParticipatorEntity>> typeReference = new TypeReference<List<LotteryParticipatorEntity>>() {
            };
            virtualUsers = redisStringAdapter.get(key, typeReference);
        } else {
            // 30分钟中剩余分钟数
            int currentMin = 30 - LocalDateTime.now().getMinute() % 30;
            // 需要生成的虚拟人数
            int randomNum = RandomUtils.nextInt(activityProperties.getHalfHourMinNum() * currentMin / 30, activityProperties.getHalfHourMaxNum() * currentMin / 30);
            if (randomNum < 1) {
                randomNum = 1;
            }
            // 随机获取虚拟用户
            List<UserInfoDTO> virtualUserList = virtualUserIntegrationService.getRandom(randomNum);
            virtualUsers = virtualUserList.stream().map(user ->
                    LotteryParticipatorEntity.builder().createTime(getRandomDate()).headImg(user.getHeadImg()).nickName(user.getNickName()).userId(user.getUserId()).build()
            ).collect(Collectors.toList());
            virtualUsers.sort((u1, u2) -> (int) (u1.getCreateTime().getTime() - u2.getCreateTime().getTime()));
            // 缓存
            redisStringAdapter.set(key, virtualUsers, 30 * 60L);
        }
        List<LotteryParticipatorEntity> afterJoin = Lists.newArrayList();
        afterJoin.addAll(virtualUsers);
        virtualUsers.forEach(user -> {
            if (DateUtils.before(user.getCreateTime())) {
                addVirtualJoin(UserConverter.convert(user), phaseId, null, false);
                afterJoin.remove(user);
            }
        });
        redisStringAdapter.set(key, afterJoin, 30 * 60L);
    }

    @Override
    public void addVirtual(LotteryAddVirtualParam param) {
        if (null == param.getNum() || null == param.getPhaseId()) {
            return;
        }
        List<UserInfoDTO> virtualUserList = virtualUserIntegrationService.getRandom(param.getNum());
        int seconds = 1;
        // An empty or zero interval spaces the joins one second apart.
        int maxSeconds = null == param.getSeconds() || param.getSeconds() < 1 ? 1 : param.getSeconds();
        for (UserInfoDTO userInfoDTO : virtualUserList) {
            Date createTime = new Date();
            createTime = DateUtils.addField(createTime, Calendar.SECOND, seconds);
            createTime = DateUtils.addField(createTime, Calendar.MILLISECOND, RandomUtils.nextInt(0, 1000));
            addVirtualJoin(userInfoDTO, param.getPhaseId(), createTime, true);
            seconds += RandomUtils.nextInt(1, maxSeconds);
        }
    }

    private void addVirtualJoin(UserInfoDTO userInfoDTO, Long phaseId, Date createTime, Boolean skipLimit) {
        LotteryPhaseJoinParam param = new LotteryPhaseJoinParam();
        param.setUserId(userInfoDTO.getUserId());
        param.setPhaseId(phaseId);
        if (createTime == null) {
            createTime = new Date();
        }
        createTime = DateUtils.setField(createTime, Calendar.MILLISECOND, RandomUtils.nextInt(0, 1000));
        LotteryJoinContext joinContext = LotteryJoinContext.builder()
                .param(param)
                .joinSource(LotteryJoinSourceEnum.VIRTUAL)
                .joinTime(createTime)
                .skipActualLimit(skipLimit)
                .userInfo(userInfoDTO).build();
        joinStrategyManage.execute(joinContext);
    }

    /**
     * 获取当前时间到下一个半点之间的随机时间
     */
    private Date getRandomDate() {
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        Calendar afterHalfHour = Calendar.getInstance();
        afterHalfHour.setTime(now);
        afterHalfHour.set(Calendar.SECOND, 0);
        afterHalfHour.set(Calendar.MILLISECOND, 0);
        int minute = afterHalfHour.get(Calendar.MINUTE);
        if (minute >= 30) {
            afterHalfHour.set(Calendar.MINUTE, 0);
            afterHalfHour.add(Calendar.HOUR, 1);
        } else {
            afterHalfHour.set(Calendar.MINUTE, 30);
        }
        int diffMillSeconds = (int) (afterHalfHour.getTimeInMillis() - calendar.getTimeInMillis());
        calendar.add(Calendar.MILLISECOND, RandomUtils.nextInt(0, diffMillSeconds));
        return calendar.getTime();
    }

    private String getHalfHourKey() {
        LocalDateTime now = LocalDateTime.now();
        int minute = now.getMinute();
        String key = now.getDayOfMonth() + "" + now.getHour();
        if (minute >= 30) {
            key += "30";
        } else {
            key += "00";
        }
        return key;
    }

    @Override
    public LotteryJoinStateDTO getJoinInfo(LotteryCheckJoinTimesParam param) {
        LotteryJoinStateDTO stateDTO = new LotteryJoinStateDTO();
        stateDTO.setNewbie(false);
        stateDTO.setFree(false);
        stateDTO.setNewbie(false);
        // 查询免费次数
        stateDTO.setFree(lotteryCacheManage.hasFreeJoinTime(param.getUserId()));
        // 计算允许投注周期的最大允许投注次数
        setMaxTimesAndMaxType(param);
        // 用户在该期剩余可投注次数
        stateDTO.setJoinTimes(
                (int) (param.getMaxTimes()
                        - lotteryCacheManage.getAppJoinTimes(
                        param.getPhaseId(),
                        param.getUserId(),
                        param.getMaxType()
                ))
        );
        return stateDTO;
    }

    private void setMaxTimesAndMaxType(LotteryCheckJoinTimesParam param) {
        if (null != param.getMaxTimes() && !Objects.isNull(param.getMaxType())) {
            return;
        }
        LotteryPhaseCoreInfoDTO phaseInfo = lotteryPhaseMapper.getCorePhaseInfo(param.getPhaseId());
        param.setMaxTimes(phaseInfo.getMaxTimes());
        param.setMaxType(phaseInfo.getMaxType());
    }

    public LotteryParticipatorServiceImpl(JoinStrategyManage joinStrategyManage,
                                          LotteryParticipatorMapper lotteryParticipatorMapper,
                                          SequenceCreater sequenceCreater,
                                          LotteryCacheManage lotteryCacheManage,
                                          LotteryPhaseMapper lotteryPhaseMapper,
                                          RedisStringAdapter redisStringAdapter,
                                          ActivityProperties activityProperties,
                                          VirtualUserIntegrationService virtualUserIntegrationService) {
        this.joinStrategyManage = joinStrategyManage;
        this.lotteryParticipatorMapper = lotteryParticipatorMapper;
        this.sequenceCreater = sequenceCreater;
        this.lotteryCacheManage = lotteryCacheManage;
        this.lotteryPhaseMapper = lotteryPhaseMapper;
        this.redisStringAdapter = redisStringAdapter;
        this.activityProperties = activityProperties;
        this.virtualUserIntegrationService = virtualUserIntegrationService;
    }
}
