/*
 * Returned when an equity cannot be used, carrying the level it needs and its type description;
 * Lombok generates the accessors.
 */
package com.zennerix.egg.user.model.dto.warmlevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 权益使用返回数据装载类
 */
@Data
@ApiModel("权益不可用信息返回类")
public class EquityNotAbleInfo {

    @ApiModelProperty(value = "使用等级")
    private Integer level;

    @ApiModelProperty(value = "权益类型描述")
    private String equityDesc;

}
