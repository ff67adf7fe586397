/*
 * Handles sign-in counter changes: it loads the sign medal definitions from the achievement medal
 * cache, reads the user's statistics, grants the configured sign-in warm value through the warm
 * handler proxy, then grants sign medals whose target the user's maximum sign count reaches. It
 * reports SIGN_NUM as its counter type.
 */
package com.zennerix.egg.user.medal.strategy.impl;

import com.alibaba.fastjson.JSON;
import com.zennerix.egg.user.enums.UserMedalCounterTypeEnum;
import com.zennerix.egg.user.enums.UserMedalTypeEnum;
import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.facade.param.UserWarmActionParam;
import com.zennerix.egg.user.info.UserStatisticsService;
import com.zennerix.egg.user.medal.strategy.AbstractMedalCounterStrategy;
import com.zennerix.egg.user.model.dto.medal.MedalExtDataDTO;
import com.zennerix.egg.user.model.dto.medal.UserMedalCounterDTO;
import com.zennerix.egg.user.model.entity.UserStatisticsEntity;
import com.zennerix.egg.user.model.entity.medal.UserMedalInfoEntity;
import com.zennerix.egg.user.properties.UserProperties;
import com.zennerix.egg.user.warmlevel.impl.WarmHandlerProxy;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SignCounterStrategy extends AbstractMedalCounterStrategy {

    private static final Logger log = LoggerFactory.getLogger(SignCounterStrategy.class);

    @Resource
    private UserStatisticsService userStatisticsService;

    @Resource
    private WarmHandlerProxy warmHandlerProxy;

    @Resource
    private UserProperties userProperties;

    @Override
    public void handleCounterData(UserMedalCounterDTO userMedalCounterDTO) {
        // List order matters, since the loop below stops at the first medal whose target is not
        // reached; a higher target listed earlier would block every medal after it.
        List<UserMedalInfoEntity> medalInfoEntityList = achievementMedalCacheManager.getMedalListByType(UserMedalTypeEnum.SIGN_MEDAL.name());

        UserStatisticsEntity userStatisticsEntity = userStatisticsService.selectUserStatisticsByUserId(userMedalCounterDTO.getUserId());

        // Returning here also skips the warm value grant, so a user without statistics gets
        // neither warm points nor medals for this event.
        if (userStatisticsEntity == null) {
            log.error("用户统计数据为空，不处理签到勋章数据：{}", userMedalCounterDTO.getUserId());
            return;
        }
        // The warm value comes from configuration and is granted on every event that gets this
        // far, before and whatever the outcome of the medal checks.
        UserWarmActionParam userWarmActionParam = UserWarmActionParam.builder().userId(userMedalCounterDTO.getUserId())
                .warmRuleEnum(WarmRuleEnum.SIGN)
                .warmValue(userProperties.getSignWarmValue()).build();
        warmHandlerProxy.handle(userWarmActionParam);

        for (UserMedalInfoEntity userMedalInfoEntity : medalInfoEntityList) {
            // Each medal's rule extension data is JSON carrying the target value used in the
            // comparison below.
            MedalExtDataDTO medalExtDataDTO = JSON.parseObject(userMedalInfoEntity.getRuleExtData(), MedalExtDataDTO.class);
            // Example: with maxSignNum 7 and targets 3, 7, 15 in that order, the first two medals
            // are granted and the loop stops at 15.
            if (userStatisticsEntity.getMaxSignNum().intValue() >= medalExtDataDTO.getTargetValue().intValue()) {
                //发放勋章
                grantAchievementMedal(userMedalCounterDTO.getUserId(), userMedalInfoEntity);
            } else {
                // This return ends the whole method, so no medal after the first unmet target is
                // checked.
                return;
            }
        }
    }

    @Override
    public String counterType() {
        return UserMedalCounterTypeEnum.SIGN_NUM.name();
    }

    public SignCounterStrategy(UserStatisticsService userStatisticsService,
                               WarmHandlerProxy warmHandlerProxy,
                               UserProperties userProperties) {
        this.userStatisticsService = userStatisticsService;
        this.warmHandlerProxy = warmHandlerProxy;
        this.userProperties = userProperties;
    }
}
