/*
 * Request to renew a user's tokens, carrying the user id, a refresh token and a free-text scene
 * naming the renewal context; it extends BasicParam.
 */
package com.zennerix.egg.user.model.param.token;

import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel(description = "续期Token参数")
@Data
@EqualsAndHashCode(callSuper = true)
public class RenewTokenParam extends BasicParam {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "用户ID")
    private Long userId;

    /**
     * Refresh token that the renewal is requested with.
     */
    @ApiModelProperty(value = "刷新token")
    private String refreshToken;

    @ApiModelProperty(value = "续期场景")
    private String scene;
}
