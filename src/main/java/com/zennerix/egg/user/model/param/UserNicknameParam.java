/*
 * Request body for changing a user's nickname, pairing the user id with the new name.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述: 用户昵称传参实体
 */
@ApiModel("用户昵称传参实体")
@Data
public class UserNicknameParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("昵称")
    private String nickname;
}
