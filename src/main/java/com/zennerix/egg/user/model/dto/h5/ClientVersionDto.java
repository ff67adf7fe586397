/*
 * Carries a user's client version together with a comparison against another client's version and
 * a platform code. Lombok generates the builder, accessors and equality, which includes the base
 * bean's fields.
 */
package com.zennerix.egg.user.model.dto.h5;

import com.zennerix.newidea.component.vo.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description 用户客户端版本信息
 */
@Data
@Builder
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "用户客户端版本信息")
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
public class ClientVersionDto extends BaseBean {

    @ApiModelProperty("用户的客户端版本信息")
    private String version;

    /**
     * Three-way result: -1 when the requester's version is lower, 0 when equal, 1 when higher; as
     * a primitive int it reads 0 when never set.
     */
    @ApiModelProperty("请求方与目标客户端版本比对结果，-1表示小于对方，0表示版本一致，1表示高于对方")
    private int compareResult;

    @ApiModelProperty("客户端平台")
    private int platform;
}
