/*
 * Request body for registering a user's push token with a named push platform, extending the
 * shared basic parameters.
 */
package com.zennerix.egg.user.model.param;

import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel("推送信息")
@EqualsAndHashCode(callSuper = true)
@Data
public class PushParam extends BasicParam{

    private static final long serialVersionUID = -2799330175687086728L;

    @ApiModelProperty(value = "用户id", required = true)
    private Long userId;

    @ApiModelProperty(value = "推送token", required = true)
    private String pushToken;

    /**
     * Expects one of the uppercase platform codes listed in this annotation; any other string is
     * accepted here unchecked.
     */
    @ApiModelProperty(value = "推送平台 MIUI:小米 HUAWEI:华为 GETUI:个推 UMENG:友盟", required = true)
    private String pushPlatform;
}
