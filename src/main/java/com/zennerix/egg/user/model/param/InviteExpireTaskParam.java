/*
 * Carries the inviter and invitee user ids for an invite expiry task, built on BaseBean.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.vo.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * Only getters and setters are generated, not equals or hashCode.
 */
@Getter
@Setter
@ApiModel(description = "邀请任务参数构建")
public class InviteExpireTaskParam extends BaseBean  {
    /** 邀请人 */
    @ApiModelProperty("邀请人")
    private Long inviteUserId;
    /** 被邀请人 */
    @ApiModelProperty("被邀请人")
    private Long invitedUserId;
}
