/*
 * Mapped to t_user_grant_wechat_app, a row records a WeChat authorization tied to a user id: both
 * WeChat ids plus the profile data WeChat returned.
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
 * 用户微信授权表
 * </p>
 */
@Data
@TableName("t_user_grant_wechat_app")
@ApiModel(value = "UserGrantWechatAppEntity对象", description = "用户微信授权表")
public class UserGrantWechatAppEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "用户ID")
    private Long userId;

    /**
     * unionId and openId are stored side by side as plain strings; the entity enforces no
     * uniqueness or link between them.
     */
    @ApiModelProperty(value = "微信unionId")
    private String unionId;

    @ApiModelProperty(value = "微信openId")
    private String openId;

    @ApiModelProperty(value = "微信昵称")
    private String nickName;

    @ApiModelProperty(value = "微信头像")
    private String headImg;

    @ApiModelProperty(value = "性别")
    private Byte sex;

    @ApiModelProperty(value = "国家")
    private String country;

    @ApiModelProperty(value = "省份")
    private String province;

    @ApiModelProperty(value = "城市")
    private String city;

    /**
     * Integer flag column; marking a row deleted leaves it stored.
     */
    @ApiModelProperty(value = "是否删除 0否 1是")
    private Integer deleted;

    /**
     * Uses Date here, while the user info and register log entities use LocalDateTime.
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
}
