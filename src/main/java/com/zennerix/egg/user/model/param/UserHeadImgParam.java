/*
 * Request body for changing a user's avatar: the user id and the new image address as a string.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述: 用户头像传参实体
 */
@ApiModel("用户头像传参实体")
@Data
public class UserHeadImgParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("头像地址")
    private String headImg;
}
