/*
 * Request body for a user who submits a location by hand, carrying the user id and a location
 * code.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户手动提交定位参数
 */
@ApiModel("用户手动提交定位参数")
@Data
public class ChangeLocationParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("定位编码")
    private String code;
}
