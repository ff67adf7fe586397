// Stand-in for a type of the sync (Six Enjoy / Huola) service's API (another service, not served by any registry).
package com.zennerix.sync.facade.service;

import com.zennerix.sync.facade.dto.UserRewardDTO;
import com.zennerix.sync.facade.param.UpdateUserInfoParam;
import com.zennerix.sync.facade.param.UpdateUserPwdParam;
import com.zennerix.sync.facade.param.UpdateUserRewardParam;

public interface SixEnjoyUserFacadeService {

    Boolean updateUserReward(UpdateUserRewardParam updateUserRewardParam);

    Boolean updateUserInvite(Long userId, Long inviterId);

    /** the user's reward state, null when the user is unknown */
    UserRewardDTO getUserRewardInfo(Long userId, String phone, Long devcId);

    Boolean updateUserHeadImgOrNickname(UpdateUserInfoParam updateUserInfoParam);

    Boolean updateUserPassword(UpdateUserPwdParam updateUserPwdParam);
}
