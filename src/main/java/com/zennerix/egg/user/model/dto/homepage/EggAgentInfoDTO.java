/*
 * Holds cooperator and device counts; both are Integer objects, so an unset count stays null
 * rather than zero.
 */
package com.zennerix.egg.user.model.dto.homepage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 联营代理统计信息
 */
@ApiModel("蛋蛋佳我的代理信息")
@Data
public class EggAgentInfoDTO {

    @ApiModelProperty("联营人数量")
    private Integer cooperatorNum;

    @ApiModelProperty("设备数量")
    private Integer deviceNum;
}
