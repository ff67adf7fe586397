/*
 * Carries the data for the popup shown when a user is granted a medal: the medal's id, name and
 * image, the grant date and a jump address. Lombok generates the accessors, equals, hashCode and
 * toString, and the Swagger annotations describe each field.
 */
package com.zennerix.egg.user.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户获得勋章弹窗信息
 */
@Data
@ApiModel(value = "用户获得勋章弹窗信息")
public class UserGrantMedalDTO implements Serializable {
    private static final long serialVersionUID = 4017847840411734433L;


    @ApiModelProperty(value = "勋章id")
    private Long medalId;

    @ApiModelProperty(value = "勋章名称")
    private String medalName;

    /**
     * Jackson writes this as year-month-day only, so any time of day is dropped from the JSON.
     */
    @ApiModelProperty(value = "授予勋章的日期，已经格式化")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date grantDate;

    @ApiModelProperty(value = "勋章图片url")
    private String medalImgUrl;

    @ApiModelProperty(value = "跳转地址")
    private String jumpUrl;
}
