// Stand-in provider for the sync service's SixEnjoyUserFacadeService (another service, not served by any
// registry): holds the reward state and inviter of the users it was told about and records the profile and
// password updates it was sent.
package com.zennerix.standin.sync;

import com.zennerix.sync.facade.dto.UserRewardDTO;
import com.zennerix.sync.facade.param.UpdateUserInfoParam;
import com.zennerix.sync.facade.param.UpdateUserPwdParam;
import com.zennerix.sync.facade.param.UpdateUserRewardParam;
import com.zennerix.sync.facade.service.SixEnjoyUserFacadeService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(version = "1.0.0")
public class SixEnjoyUserFacadeServiceStandIn implements SixEnjoyUserFacadeService {

    private final Map<Long, UserRewardDTO> rewards = new ConcurrentHashMap<>();

    private final Map<Long, Long> inviters = new ConcurrentHashMap<>();

    private final List<Object> profileUpdates = new CopyOnWriteArrayList<>();

    /** sets the given reward flags of the user (a null flag is left as it was; a new user starts with none) */
    @Override
    public Boolean updateUserReward(UpdateUserRewardParam param) {
        if (param == null || param.getUserId() == null) {
            return Boolean.FALSE;
        }
        rewards.compute(param.getUserId(), (id, old) -> {
            UserRewardDTO reward = old == null ? new UserRewardDTO(false, false) : old;
            if (param.getRegisterReward() != null) {
                reward.setRegisterReward(param.getRegisterReward());
            }
            if (param.getWxReward() != null) {
                reward.setWxReward(param.getWxReward());
            }
            return reward;
        });
        return Boolean.TRUE;
    }

    @Override
    public Boolean updateUserInvite(Long userId, Long inviterId) {
        if (userId == null || inviterId == null) {
            return Boolean.FALSE;
        }
        inviters.put(userId, inviterId);
        return Boolean.TRUE;
    }

    /** the user's reward flags, null for a user this service does not know */
    @Override
    public UserRewardDTO getUserRewardInfo(Long userId, String phone, Long devcId) {
        UserRewardDTO reward = userId == null ? null : rewards.get(userId);
        return reward == null ? null : new UserRewardDTO(reward.getRegisterReward(), reward.getWxReward());
    }

    @Override
    public Boolean updateUserHeadImgOrNickname(UpdateUserInfoParam updateUserInfoParam) {
        profileUpdates.add(updateUserInfoParam);
        return Boolean.TRUE;
    }

    @Override
    public Boolean updateUserPassword(UpdateUserPwdParam updateUserPwdParam) {
        profileUpdates.add(updateUserPwdParam);
        return Boolean.TRUE;
    }

    /** the inviter recorded for the user, null if none */
    public Long getInviter(Long userId) {
        return inviters.get(userId);
    }

    /** the profile and password updates received, oldest first */
    public List<Object> getProfileUpdates() {
        return profileUpdates;
    }
}
