/*
 * Declares the operation that grants a user's reward for binding a WeChat account, taking the bind
 * parameters together with the reward details.
 */
package com.zennerix.egg.user.reward;

import com.zennerix.egg.user.model.param.UserBindWxParam;
import com.zennerix.sync.facade.dto.UserRewardDTO;

public interface UserRewardService {

    /**
     * 绑定微信奖励
     *
     * @param userBindWxParam 绑定微信参数
     * @param userRewardDTO   奖励信息
     */
    void sendUserBindWxReward(UserBindWxParam userBindWxParam, UserRewardDTO userRewardDTO);
}
