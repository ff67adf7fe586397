/*
 * Passes a user's reward data to and from a remote user service, changing no value on the way.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.sync.facade.dto.UserRewardDTO;
import com.zennerix.sync.facade.param.UpdateUserRewardParam;
import com.zennerix.sync.facade.service.SixEnjoyUserFacadeService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

/**
 * 6e用户信息服务
 */
@Service
public class SixEnjoyUserIntegrationService {

    @DubboReference(protocol = "dubbo", mock = "com.zennerix.egg.user.integration.fallback.SixEnjoyUserIntegrationServiceMock",
            cluster = "failover", version = "1.0.0", check = false, lazy = true)
    private SixEnjoyUserFacadeService sixEnjoyUserFacadeService;

    /**
     * 查询用户在6e的奖励信息，null表示6e没有该用户
     */
    public UserRewardDTO getUserRewardInfo(Long userId, String phone, Long devcId) {
        // All three arguments are sent as given; the provider decides how to match them.
        return sixEnjoyUserFacadeService.getUserRewardInfo(userId, phone, devcId);
    }

    /**
     * 更新用户在6e的奖励信息
     */
    public Boolean updateUserReward(UpdateUserRewardParam param) {
        // Returns the provider's Boolean, or the mock class's answer when the call fails.
        return sixEnjoyUserFacadeService.updateUserReward(param);
    }
}
