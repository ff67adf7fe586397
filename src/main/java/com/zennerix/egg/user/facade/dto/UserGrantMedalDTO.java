/*
 * Holds the popup data shown when a user is granted a medal: id, name, image, jump link and grant
 * date.
 */
package com.zennerix.egg.user.facade.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户获得勋章弹窗信息
 *
 */
@ApiModel(value = "用户获得勋章弹窗信息")
@Data
public class UserGrantMedalDTO implements Serializable {
    /**
     * 序列化
     */
    private static final long serialVersionUID = 4017847840411734433L;

    /**
     * Class-wide cache version constant, kept apart from the per-instance V field.
     */
    public final static Integer CACHE_VERSION = 1;

    @ApiModelProperty("版本信息")
    private Integer V;

    @ApiModelProperty("勋章id")
    private Long medalId;

    @ApiModelProperty("勋章名称")
    private String medalName;

    /**
     * Jackson writes this date as a yyyy-MM-dd string and drops the time of day. Unless it is
     * configured otherwise, Jackson formats the date in UTC.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("授予勋章的日期，已经格式化")
    private Date grantDate;

    @ApiModelProperty("勋章图片url")
    private String medalImgUrl;

    @ApiModelProperty("跳转地址")
    private String jumpUrl;
}
