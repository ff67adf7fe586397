/*
 * Fallback for the remote user facade, logging nothing: every update returns Boolean.FALSE and the
 * reward lookup returns null.
 */
package com.zennerix.egg.user.integration.fallback;

import com.zennerix.sync.facade.dto.UserRewardDTO;
import com.zennerix.sync.facade.param.UpdateUserInfoParam;
import com.zennerix.sync.facade.param.UpdateUserPwdParam;
import com.zennerix.sync.facade.param.UpdateUserRewardParam;
import com.zennerix.sync.facade.service.SixEnjoyUserFacadeService;

public class SixEnjoyUserIntegrationServiceMock implements SixEnjoyUserFacadeService {

    @Override
    public Boolean updateUserReward(UpdateUserRewardParam updateUserRewardParam) {
        // FALSE lets callers treat the update as not applied; none of the update methods read
        // their parameters.
        return Boolean.FALSE;
    }

    @Override
    public Boolean updateUserInvite(Long userId, Long inviterId) {
        return Boolean.FALSE;
    }

    @Override
    public UserRewardDTO getUserRewardInfo(Long userId, String phone, Long devcId) {
        // Null, not an empty DTO, so callers must check before reading reward fields.
        return null;
    }

    @Override
    public Boolean updateUserHeadImgOrNickname(UpdateUserInfoParam updateUserInfoParam) {
        return Boolean.FALSE;
    }

    @Override
    public Boolean updateUserPassword(UpdateUserPwdParam updateUserPwdParam) {
        return Boolean.FALSE;
    }
}
