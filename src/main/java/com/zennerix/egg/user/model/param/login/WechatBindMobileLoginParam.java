/*
 * WeChat-authorized login that binds a mobile number. It carries LoginParam's fields plus the
 * WeChat identity, profile and access token, includes the inherited fields in equality, and is
 * extended by WechatBindMobileOneKeyLoginParam.
 */
package com.zennerix.egg.user.model.param.login;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 微信授权绑定手机号登录信息
 */
@ApiModel(description = "微信授权绑定手机号登录信息")
@Data
@EqualsAndHashCode(callSuper = true)
public class WechatBindMobileLoginParam extends LoginParam {

    /**
     * unionId identifies the WeChat user across applications, and openId only within one
     * application.
     */
    @ApiModelProperty(value = "微信unionId")
    private String unionId;

    @ApiModelProperty(value = "微信openId")
    private String openId;

    @ApiModelProperty(value = "微信昵称")
    private String nickName;

    @ApiModelProperty(value = "微信头像")
    private String headImageUrl;

    @ApiModelProperty(value = "微信accessToken")
    private String accessToken;

    @ApiModelProperty(value = "城市")
    private String city;
}
