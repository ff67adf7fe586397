/*
 * Request parameter that adds the caller's area code to the user fields inherited from
 * BaseUserParam.
 */
package com.zennerix.egg.common.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality and hash code include the inherited BaseUserParam fields as well as areaCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@ApiModel(description = "基础地区信息参数")
public class BaseAreaCodeParam extends BaseUserParam {

    @ApiModelProperty(value = "当前用户所属地区", required = true)
    private String areaCode;

}
