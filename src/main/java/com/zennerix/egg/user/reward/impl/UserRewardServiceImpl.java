/*
 * Grants food to a user for binding WeChat, then marks the user's rewards as taken. The amount is
 * the bind-only reward when the registration reward was already received, and otherwise the
 * combined registration-and-bind reward. The food is added through the account service first, and
 * the reward flags are updated only after a TRUE reply.
 */
package com.zennerix.egg.user.reward.impl;

import com.zennerix.egg.user.constant.UserBizConfigProperties;
import com.zennerix.egg.user.integration.SixEnjoyUserIntegrationService;
import com.zennerix.egg.user.integration.sync.SixEnjoyUserAccountIntegrationService;
import com.zennerix.egg.user.model.param.UserBindWxParam;
import com.zennerix.egg.user.reward.UserRewardService;
import com.zennerix.sync.facade.dto.UserRewardDTO;
import com.zennerix.sync.facade.param.UpdateUserRewardParam;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 用户奖励服务：绑定微信的粮食奖励发放到用户的六享账户
 */
@Slf4j
@Service
@AllArgsConstructor
public class UserRewardServiceImpl implements UserRewardService {

    private final UserBizConfigProperties userBizConfigProperties;
    private final SixEnjoyUserAccountIntegrationService sixEnjoyUserAccountIntegrationService;
    private final SixEnjoyUserIntegrationService sixEnjoyUserIntegrationService;

    @Override
    public void sendUserBindWxReward(UserBindWxParam userBindWxParam, UserRewardDTO userRewardDTO) {
        // 已领过注册奖励只送绑定微信奖励，否则注册和绑定微信一起送
        Integer foodsNum = Objects.equals(userRewardDTO.getRegisterReward(), Boolean.TRUE)
                ? userBizConfigProperties.getWxBindReward() : userBizConfigProperties.getRegisterWxAndReward();
        // A null or FALSE reply counts as failure, so the flags are left as they were. Because
        // registerReward is compared with Objects.equals against TRUE, a null value counts as not
        // received and earns the combined amount.
        if (!Boolean.TRUE.equals(sixEnjoyUserAccountIntegrationService.addFoodsNum(userBindWxParam.getUserId(), foodsNum, "绑定微信奖励"))) {
            log.error("绑定微信奖励发放失败，用户：{}，粮食：{}", userBindWxParam.getUserId(), foodsNum);
            return;
        }
        UpdateUserRewardParam updateParam = new UpdateUserRewardParam();
        updateParam.setUserId(userBindWxParam.getUserId());
        // Both flags are set to TRUE even when only the bind reward was paid, because either
        // amount leaves the registration reward covered.
        updateParam.setRegisterReward(Boolean.TRUE);
        updateParam.setWxReward(Boolean.TRUE);
        sixEnjoyUserIntegrationService.updateUserReward(updateParam);
    }
}
