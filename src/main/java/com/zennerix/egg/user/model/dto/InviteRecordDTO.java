/*
 * Serializable detail of one invite reward: the invited user's id, name and image, progress text,
 * award amount, status and effect time.
 */
package com.zennerix.egg.user.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 邀请奖励明细
 */
@Data
public class InviteRecordDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long invitedUserId;

    private String invitedUserName;

    private String invitedUserImg;

    /** 邀请进度文案 */
    private String inviteState;

    private BigDecimal award;

    private Byte status;

    private Date effectTime;
}
