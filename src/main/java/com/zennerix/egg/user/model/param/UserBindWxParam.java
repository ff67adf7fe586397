/*
 * Carries a user's WeChat binding request: the WeChat identifiers, the profile data taken with
 * them, a phone number and the WeChat access token. It extends BasicParam, and its Lombok equality
 * and hashing include the inherited fields.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户绑定微信参数
 */
@ApiModel("用户绑定微信参数")
@Data
@EqualsAndHashCode(callSuper = true)
public class UserBindWxParam extends BasicParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    /**
     * Identifies the WeChat user across applications, while openId below is scoped to one
     * application.
     */
    @ApiModelProperty("微信unionId")
    private String unionId;

    @ApiModelProperty("微信openId")
    private String openId;

    @ApiModelProperty("微信昵称")
    private String nickName;

    @ApiModelProperty("微信头像")
    private String headImageUrl;

    @ApiModelProperty("性别")
    private Byte sex;

    @ApiModelProperty("手机号码")
    private String phone;

    /**
     * Access token issued by WeChat for this authorization.
     */
    @ApiModelProperty("微信accessToken")
    private String accessToken;

    @ApiModelProperty("国家")
    private String country;

    @ApiModelProperty("省份")
    private String province;

    @ApiModelProperty("城市")
    private String city;
}
