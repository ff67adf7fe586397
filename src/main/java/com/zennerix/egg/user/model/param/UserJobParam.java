/*
 * Carries a user's occupation: a two-level industry classification, each level given as an id plus
 * a name, with company and job title.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述: 用户职业传参实体
 *
 */
@ApiModel("用户职业传参实体")
@Data
public class UserJobParam {

    @ApiModelProperty("用户ID")
    private Long userId;

    /**
     * Each level's id and its name are independent fields, and nothing here checks that they
     * match.
     */
    @ApiModelProperty("行业一级id")
    private Integer jobType;

    @ApiModelProperty("行业一级名称")
    private String jobTypeName;

    @ApiModelProperty("行业二级名称")
    private String jobCategoryName;

    @ApiModelProperty("行业二级id")
    private Integer jobCategory;

    @ApiModelProperty("公司")
    private String company;

    @ApiModelProperty("职业")
    private String jobTitle;
}
