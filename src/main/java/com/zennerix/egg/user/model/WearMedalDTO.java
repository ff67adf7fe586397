/*
 * Serializable view of one medal a user wears: its id, name and image URL for display.
 */
package com.zennerix.egg.user.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 佩戴的勋章
 */
@Data
public class WearMedalDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("勋章id")
    private Long medalId;

    @ApiModelProperty("勋章名称")
    private String medalName;

    @ApiModelProperty("勋章图片url")
    private String medalImgUrl;
}
