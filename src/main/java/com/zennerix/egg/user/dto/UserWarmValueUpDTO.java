/*
 * Carries the data for the popup shown when a user's warm value reaches a new level: the level
 * number, its image and a jump address, with Lombok-generated accessors.
 */
package com.zennerix.egg.user.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @description: 用户温暖值升级弹窗信息
 **/
@Data
@ApiModel(description = "用户温暖值升级弹窗信息")
public class UserWarmValueUpDTO implements Serializable {
    private static final long serialVersionUID = -8592117022681800701L;

    @ApiModelProperty(value = "等级")
    private Integer level;

    @ApiModelProperty(value = "等级图片")
    private String levelUrl;


    @ApiModelProperty(value = "跳转地址")
    private String jumpUrl;
}
