/*
 * Request parameter with two location codes, a coordinate pair and a user id, none marked
 * required, so each may arrive null; Lombok equality also compares inherited BasicParam state.
 */
package com.zennerix.egg.user.model.param.location;

import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel(value = "根据code、用户id获取需要切换的城市信息")
@Data
@EqualsAndHashCode(callSuper = true)
public class LocationSwitchParam extends BasicParam{

    @ApiModelProperty(value = "从sdk获取到的定位code")
    private String thirdpartyCode;

    @ApiModelProperty(value = "本地选择的code")
    private String localCode;

    /**
     * Boxed Double, so an absent coordinate stays null instead of defaulting to 0.0.
     */
    @ApiModelProperty(value = "纬度")
    private Double lat;

    @ApiModelProperty(value = "经度")
    private Double lon;

    @ApiModelProperty(value = "用户id")
    private Long userId;


}
