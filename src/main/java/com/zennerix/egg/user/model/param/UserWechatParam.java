/*
 * Request body for saving a user's WeChat account number, paired with the user id.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述: 用户微信号传参实体
 */
@ApiModel("用户微信号传参实体")
@Data
public class UserWechatParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("微信号")
    private String wechat;
}
