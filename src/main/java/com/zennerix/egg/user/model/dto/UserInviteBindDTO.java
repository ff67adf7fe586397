package com.zennerix.egg.user.model.dto;

import com.zennerix.egg.user.enums.InviteBindMethodEnum;

import lombok.Data;

/**
 * 被邀请人绑定邀请人
 */
@Data
public class UserInviteBindDTO {

    /** 被邀请的用户 */
    private UserInfoDTO user;

    /** 邀请人 */
    private Long inviteUserId;

    /** 被邀请人 */
    private Long userId;

    /** 绑定方式 */
    private InviteBindMethodEnum inviteBindMethodEnum;
}
