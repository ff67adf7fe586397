/*
 * Request body for setting a user's sex, sent as a byte code next to the user id.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述: 用户性别传参实体
 */
@ApiModel("用户性别传参实体")
@Data
public class UserSexParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("性别 0 未知 1 男 2 女")
    private Byte sex;
}
