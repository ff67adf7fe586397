/*
 * Request body for adding a user's custom tag: the user id and the label text to be stored.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述: 用户自定义标签传参实体
 */
@ApiModel("用户自定义标签传参实体")
@Data
public class CustomTagParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("自定义标签名称")
    private String label;
}
