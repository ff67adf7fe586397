/*
 * Code and name pair for one area.
 */
package com.zennerix.egg.user.model.dto.location;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 城市信息
 */
@Data
public class AreaInfoDTO {

    @ApiModelProperty("地区编码")
    private String code;

    @ApiModelProperty("地区名称")
    private String name;
}
