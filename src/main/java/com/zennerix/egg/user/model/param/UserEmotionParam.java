/*
 * Request body for setting a user's emotional status, sent as a single byte code with the user id.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述: 用户情感状态传参实体
 */
@ApiModel("用户情感状态传参实体")
@Data
public class UserEmotionParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("情感状态")
    private Byte emotion;
}
