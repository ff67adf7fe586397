/*
 * Carries the level, the level image URL and the jump URL shown in a user's warm-value level-up
 * popup, as a Lombok-generated serializable bean described for Swagger.
 */
package com.zennerix.egg.user.facade.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "用户温暖值升级弹窗信息")
public class UserWarmValueUpDTO implements Serializable {
    private static final long serialVersionUID = -8592117022681800701L;

    @ApiModelProperty(value = "等级")
    private Integer   level;

    @ApiModelProperty(value = "等级图片")
    private String levelUrl;

    @ApiModelProperty(value = "跳转地址")
    private String jumpUrl;
}
