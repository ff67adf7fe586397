/*
 * Adds a one-key login token and a user id to the WeChat bind-mobile login fields it inherits;
 * equality covers the inherited fields too.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.egg.user.model.param.login.WechatBindMobileLoginParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 微信授权一键登录绑定手机号信息
 */
@ApiModel(description = "微信授权一键登录绑定手机号信息")
@Data
@EqualsAndHashCode(callSuper = true)
public class WechatBindMobileOneKeyLoginParam extends WechatBindMobileLoginParam {

    @ApiModelProperty(value = "一键登录token")
    private String token;

    /**
     * Marked hidden, so Swagger leaves this field out of the generated API docs.
     */
    @ApiModelProperty(hidden = true, value = "用户ID")
    private Long userId;
}
