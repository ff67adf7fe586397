/*
 * Mapped to t_temp_invite_bind, a row remembers which user invited a WeChat account, identifying
 * the invitee only by unionId since no user id exists yet.
 */
package com.zennerix.egg.user.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 临时邀请关系表: 未注册的微信用户(unionId)与邀请人
 */
@Data
@TableName("t_temp_invite_bind")
@ApiModel(value = "TempInviteBindEntity对象", description = "临时邀请关系表")
public class TempInviteBindEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * This string is the only link to the invitee.
     */
    @ApiModelProperty("被邀请人微信unionId")
    private String unionId;

    @ApiModelProperty("邀请人")
    private Long inviteUserId;

    private Date createTime;
}
