/*
 * One cash-reward invite record as returned to callers. It combines the invite type, progress and
 * status with the invited user's name and avatar, plus the reward kind and amount.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 邀请记录(现金奖励): userId 邀请人, invitedUserId 被邀请人
 */
@Data
public class InviteRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    private Long invitedUserId;

    /** 邀请类型 */
    private String type;

    /** 邀请进度, InviteRecordStateEnum的name */
    private String inviteState;

    /** 生效时间 */
    private Date effectTime;

    private String invitedUserName;

    private String invitedUserImg;

    /** 奖励类型, AwardTypeEnum的name */
    private String awardType;

    /**
     * Reward amount held as an exact decimal, read together with awardType.
     */
    private BigDecimal award;

    /** 状态, InviteRecordStatusEnum */
    private Byte status;

    private Date createTime;

    /**
     * Time of the last change, kept apart from createTime.
     */
    private Date modifyTime;
}
