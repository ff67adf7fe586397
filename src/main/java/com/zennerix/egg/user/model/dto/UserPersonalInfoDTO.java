/*
 * Plain carrier of a user's profile for display, merging basic info, personal details, job,
 * hometown and location.
 */
package com.zennerix.egg.user.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 用户的各类个人信息
 */
@Data
public class UserPersonalInfoDTO {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("昵称")
    private String nickname;

    @ApiModelProperty("头像")
    private String headImg;

    @ApiModelProperty("性别")
    private Byte sex;

    @ApiModelProperty("生日")
    private Date birthday;

    @ApiModelProperty("个人简介")
    private String personalProfile;

    @ApiModelProperty("情感状态")
    private Byte emotion;

    @ApiModelProperty("微信号")
    private String wechat;

    /**
     * Only the job type and category names travel here, not their ids.
     */
    @ApiModelProperty("行业一级名称")
    private String jobTypeName;

    @ApiModelProperty("行业二级名称")
    private String jobCategoryName;

    @ApiModelProperty("公司")
    private String company;

    @ApiModelProperty("职业")
    private String jobTitle;

    /**
     * Hometown and location each pair a code with its readable name.
     */
    @ApiModelProperty("籍贯编码")
    private String hometownCode;

    @ApiModelProperty("籍贯名称")
    private String hometownName;

    @ApiModelProperty("定位编码")
    private String locationCode;

    @ApiModelProperty("定位名称")
    private String locationName;

    /**
     * Same Long type as the profile entity field of this name.
     */
    @ApiModelProperty("资料完成状态")
    private Long infoCompleteState;
}
