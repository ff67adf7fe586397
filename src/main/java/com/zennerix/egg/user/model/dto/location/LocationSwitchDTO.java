/*
 * Tells the client how to switch to a city and, when one is found, which area to switch to. It is
 * built through the builder, since the all-args constructor is package-private.
 */
package com.zennerix.egg.user.model.dto.location;

import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class LocationSwitchDTO {

    @ApiModelProperty("切换类型 0: 弹出城市选择框 1: 强制切换 2: 引导切换（弹出是否要切换到xx城市，可暂时不考虑）")
    private Byte switchType;

    /**
     * When this is null, the client shows the city picker whatever switchType holds.
     */
    @ApiModelProperty("需要切换的城市信息 如果为空则说明获取不到可用的切换城市信息，弹出城市选择框")
    private AreaInfoDTO areaInfo;

}
