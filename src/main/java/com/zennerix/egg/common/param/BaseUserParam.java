/*
 * Serializable request parameter that carries the current user's id; Lombok generates the
 * accessors, equals and hashCode.
 */
package com.zennerix.egg.common.param;

import java.io.Serializable;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 基础用户信息参数
 */
@Data
public class BaseUserParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "当前用户ID")
    private Long userId;
}
