/*
 * Request body for updating a user's personal profile text, identified by the user id.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述: 用户个人简介传参实体
 */
@ApiModel("用户个人简介传参实体")
@Data
public class UserIntroductionParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("个人简介")
    private String personalProfile;
}
