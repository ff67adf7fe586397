/*
 * Mapped to t_user_information, a row holds one user's extended profile: introduction, birthday,
 * background, emotion, WeChat id, job, company, title and completion state.
 */
package com.zennerix.egg.user.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 用户资料表
 * </p>
 */
@Data
@TableName("t_user_information")
@ApiModel(value = "UserInformationEntity对象", description = "用户资料表")
public class UserInformationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    /**
     * userId links to the user info row; this entity has its own id as primary key.
     */
    @ApiModelProperty(value = "用户ID")
    private Long userId;

    @ApiModelProperty(value = "个人简介")
    private String personalProfile;

    @ApiModelProperty(value = "生日")
    private Date birthday;

    @ApiModelProperty(value = "背景图")
    private String backgroundImgUrl;

    @ApiModelProperty(value = "情感状态")
    private Byte emotion;

    @ApiModelProperty(value = "微信号")
    private String wechat;

    /**
     * Each job level stores its id beside its name, so the name can be read without a lookup.
     */
    @ApiModelProperty(value = "行业一级id")
    private Integer jobType;

    @ApiModelProperty(value = "行业一级名称")
    private String jobTypeName;

    @ApiModelProperty(value = "行业二级id")
    private Integer jobCategory;

    @ApiModelProperty(value = "行业二级名称")
    private String jobCategoryName;

    @ApiModelProperty(value = "公司")
    private String company;

    @ApiModelProperty(value = "职业")
    private String jobTitle;

    /**
     * Same Long type as the personal info DTO field of this name.
     */
    @ApiModelProperty(value = "资料完成状态")
    private Long infoCompleteState;
}
