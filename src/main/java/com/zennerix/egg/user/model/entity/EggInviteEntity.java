/*
 * Mapped to t_egg_invite, a row links an invited user to the inviter and tracks the food the
 * invitee contributes.
 */
package com.zennerix.egg.user.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 蛋蛋佳邀请关系表
 */
@Data
@TableName("t_egg_invite")
@ApiModel(value = "EggInviteEntity对象", description = "蛋蛋佳邀请关系表")
public class EggInviteEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    @ApiModelProperty("被邀请人")
    private Long userId;

    @ApiModelProperty("邀请人")
    private Long inviteUserId;

    /**
     * Today's count, running total and unclaimed amount are three separate Integer columns, each
     * null until set.
     */
    @ApiModelProperty("今日贡献粮食数量")
    private Integer contributeFoodsNum;

    @ApiModelProperty("贡献粮食总数量")
    private Integer contributeAllFoodsNum;

    @ApiModelProperty("待领取粮食数量")
    private Integer waitReceiveFoodsNum;

    private Date createTime;
}
