/*
 * Serializable view of a user's level display and held equity types.
 */
package com.zennerix.egg.user.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 用户等级及权益信息
 */
@Data
public class UserEquityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as FALSE, so the level stays hidden unless a caller sets it; every other field starts
     * null.
     */
    @ApiModelProperty("是否展示等级")
    private Boolean showLevel = Boolean.FALSE;

    @ApiModelProperty("等级")
    private Integer level;

    @ApiModelProperty("等级图标")
    private String levelUrl;

    @ApiModelProperty("拥有的权益类型")
    private String[] equityType;

    @ApiModelProperty("是否炫彩昵称")
    private Boolean dazzling;
}
