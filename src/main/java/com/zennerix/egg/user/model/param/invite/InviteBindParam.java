/*
 * Temporary invite binding that ties an invitee, known only by WeChat unionId, to the inviter's
 * id.
 */
package com.zennerix.egg.user.model.param.invite;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.validation.constraints.NotNull;

@ApiModel(value = "临时邀请绑定")
@Data
public class InviteBindParam {

    @ApiModelProperty(value = "被邀请人微信unionId")
    @NotNull
    private String unionId;

    @ApiModelProperty(value = "邀请人id")
    @NotNull
    private Long inviteUserId;
}
