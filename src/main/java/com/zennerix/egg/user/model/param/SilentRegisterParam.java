/*
 * Input for silent registration: a device identifier plus optional phone model and registration
 * address, either of which may arrive null.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 静默注册请求传参实体
 */
@ApiModel(description = "静默注册传参实体")
@Data
public class SilentRegisterParam {

    /**
     * On Android this value changes per call, so it cannot identify a device.
     */
    @ApiModelProperty(value = "设备号：IOS[一般唯一] Android[每次都取一个新的]")
    private String equipment;

    @ApiModelProperty(value = "手机型号 非必要",required = false)
    private String phonemodel;

    @ApiModelProperty(value = "注册地址 非必要",required = false)
    private String registeredaddress;
}
