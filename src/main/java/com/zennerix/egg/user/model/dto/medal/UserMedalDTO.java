/*
 * Serializable medal summary: how many medals the user owns and which ones are worn.
 */
package com.zennerix.egg.user.model.dto.medal;

import com.zennerix.egg.user.model.WearMedalDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 用户勋章相关信息
 */
@Data
@ApiModel(description = "用户勋章相关信息")
public class UserMedalDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("拥有的勋章数量")
    private Integer medalNum;

    /**
     * Holds worn medals only, so its size is separate from medalNum.
     */
    @ApiModelProperty("佩戴勋章列表")
    private List<WearMedalDTO> wearMedalList;
}
