package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 邀请绑定记录: the inviter and the invited user of a bound invite.
 */
@Data
public class UserInviteHistoryBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    /**
     * userId is the inviter and invitedUserId the invitee. inviteType is not checked against any
     * enum here.
     */
    private Long invitedUserId;

    private String inviteType;
}
