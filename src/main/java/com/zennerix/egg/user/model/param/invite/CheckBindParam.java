/*
 * Carries two required user ids checked by @NotNull; it does not extend BasicParam, so Lombok's
 * equals and hashCode cover just these two fields.
 */
package com.zennerix.egg.user.model.param.invite;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.validation.constraints.NotNull;

@ApiModel(value = "校验用户是否是好友关系")
@Data
public class CheckBindParam {

    @ApiModelProperty(value = "当前用户id")
    @NotNull
    private Long userId;

    @ApiModelProperty(value = "农场用户id")
    @NotNull
    private Long farmUserId;
}
