/*
 * Holds daily, weekly and monthly order counts as plain Lombok accessors; nothing here computes
 * them or checks them against each other.
 */
package com.zennerix.egg.user.model.dto.homepage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 联营用户统计信息
 */
@ApiModel("蛋蛋佳联营统计数据")
@Data
public class EggAgentBusinessDTO {

    @ApiModelProperty("日出单量")
    private Integer dayOrderNum;

    @ApiModelProperty("周出单量")
    private Integer weekOrderNum;

    @ApiModelProperty("月出单量")
    private Integer monthOrderNum;
}
