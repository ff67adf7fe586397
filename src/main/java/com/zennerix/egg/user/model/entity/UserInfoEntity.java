/*
 * Mapped to t_user_info, one row per user id holding login credentials, phone, WeChat unionId,
 * public profile basics and account state.
 */
package com.zennerix.egg.user.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 用户基础信息表
 * </p>
 */
@Data
@TableName("t_user_info")
@ApiModel(value = "UserInfoEntity对象", description = "用户基础信息表")
public class UserInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "用户ID")
    private Long id;

    @ApiModelProperty(value = "用户名")
    private String username;

    @ApiModelProperty(value = "登录密码")
    private String password;

    @ApiModelProperty(value = "手机号")
    private String phone;

    /**
     * Shares the unionId field with the WeChat grant and temporary invite rows.
     */
    @ApiModelProperty(value = "微信unionId")
    private String unionId;

    @ApiModelProperty(value = "昵称")
    private String nickname;

    @ApiModelProperty(value = "头像")
    private String headImg;

    @ApiModelProperty(value = "性别 0 未知 1 男 2 女")
    private Byte sex;

    /**
     * Integer code, matching the state field of the cached and brief user views.
     */
    @ApiModelProperty(value = "状态 0 禁用 1 正常 3 马甲号")
    private Integer state;

    /**
     * createTime and modifyTime use LocalDateTime, so no time zone travels with them.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "变更时间")
    private LocalDateTime modifyTime;
}
