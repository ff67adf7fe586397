/*
 * Plain mutable holder, with Lombok getters and setters, for a user's hometown and current area,
 * each given as a code and a name.
 */
package com.zennerix.egg.user.model.dto.login;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(description = "用户的定位信息")
public class UserLocationLoginDTO {

    @ApiModelProperty("家乡地区编码")
    private String hometownCode;

    @ApiModelProperty("家乡名称")
    private String hometownName;

    @ApiModelProperty("当前地区编码")
    private String locationCode;

    @ApiModelProperty("当前地区名称")
    private String locationName;

    @ApiModelProperty("当前地区名称-简称 历史遗留原因 locationName存在库内是简称，但对象转换是转成了fullName，所以定义这个字段为简称")
    private String locationShortName;

}
