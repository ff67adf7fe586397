/*
 * Location report from a user, with latitude and longitude as boxed Doubles, so either one may
 * arrive as null.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户位置上报参数
 */
@ApiModel("用户位置上报参数")
@Data
public class UserLocationParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("纬度")
    private Double lat;

    @ApiModelProperty("经度")
    private Double lng;
}
