/*
 * Holds one invite's two user ids, both users' brief info, a temporary invite bind record and a
 * reward value; Lombok generates the builder, accessors, equals and hashCode.
 */
package com.zennerix.egg.user.model.bo;

import com.zennerix.egg.user.model.dto.info.UserBriefInfoDTO;
import com.zennerix.egg.user.model.entity.TempInviteBindEntity;
import lombok.Builder;
import lombok.Data;

/**
 * 用户邀请信息
 */
@Data
@Builder
public class UserInviteBO {

    private Long userId;

    private Long inviteUserId;

    private TempInviteBindEntity huolaTempInvite;

    private UserBriefInfoDTO inviteUserInfo;

    private UserBriefInfoDTO userInfo;

    private Integer sendInviteUserReward;

}
