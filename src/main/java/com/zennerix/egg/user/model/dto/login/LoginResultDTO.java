/*
 * Holds what a login returns to the client: user identity, profile fields, access and refresh
 * tokens, equity level and location. Callers outside this package build it with the builder,
 * because the all-args constructor is package-private.
 */
package com.zennerix.egg.user.model.dto.login;

import com.zennerix.egg.user.model.UserEquityDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@ApiModel(description = "用户登录结果信息")
public class LoginResultDTO {

    @ApiModelProperty("登录后的用户ID")
    private Long userId;

    /**
     * Boxed, so an unset value stays null rather than false.
     */
    @ApiModelProperty("true表示用户是首次登录")
    private Boolean firstLogin;

    @ApiModelProperty("用户昵称")
    private String nickName;

    @ApiModelProperty("用户头像")
    private String headImg;

    @ApiModelProperty("访问token")
    private String accessToken;

    @ApiModelProperty("手机号码")
    private String phone;

    @ApiModelProperty("刷新token")
    private String refreshToken;

    @ApiModelProperty("3.12.0用户权益等级信息")
    private UserEquityDTO equityDTO;

    /**
     * Unlike the other DTOs here, this nested type has no builder and is filled through its
     * setters.
     */
    @ApiModelProperty("用户的位置信息")
    private UserLocationLoginDTO userLocationLoginDTO;

}
