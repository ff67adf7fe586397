/*
 * Describes a scheduled removal of permission bits from one user: the user id, the bit indexes to
 * drop and when that happens.
 */
package com.zennerix.egg.user.model.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * The all-args constructor is package-private, so outside code fills values through the builder or
 * through the no-args constructor plus setters.
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Builder
@ApiModel("用户权限定时清除参数")
public class RemoveAuthCodeParam {

    /**
     * 用户id
     */
    @ApiModelProperty("用户id")
    private Long userId;

    /**
     * 用户取消的权限位
     */
    @ApiModelProperty("用户取消的权限位")
    private List<Integer> authCodeIndex;

    /**
     * 过期时间
     */
    @ApiModelProperty("过期时间")
    private Date expireTime;

}
