package com.zennerix.egg.user.model.dto.warmlevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 温暖值规则明细
 **/
@Data
@ApiModel("用户温暖值规则明细")
public class UserWarmValueRuleDetailDTO {

    /**
     * 操作
     */
    @ApiModelProperty("操作")
    private String handle;

    /**
     * 温暖值规则
     */
    @ApiModelProperty("温暖值")
    private String warmValue;


    /**
     * 获得上限
     */
    @ApiModelProperty("获得上限")
    private String acquisitionLimit;

}
