/*
 * Request body for cancelling a user account, carrying only the id of the user to cancel.
 */
package com.zennerix.egg.user.model.param.login.canel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述: 注销用户传参实体
 */
@ApiModel("注销用户传参实体")
@Data
public class CancelUserParam {

    @ApiModelProperty("用户ID")
    private Long userId;
}
