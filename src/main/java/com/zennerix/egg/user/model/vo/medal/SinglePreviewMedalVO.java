/*
 * Holds one medal entry for the preview lists, covering both achievement and custom medals, with a
 * thumbnail, a level, a worn flag and two separate orderings.
 */
package com.zennerix.egg.user.model.vo.medal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "单个勋章预览信息VO基类")
public class SinglePreviewMedalVO {

    @ApiModelProperty(value = "勋章的缩略图url地址")
    private String thumbnailUrl;


    @ApiModelProperty(value = "勋章id")
    private Long medalId;


    @ApiModelProperty(value = "勋章图片的地址")
    private String medalImgUrl;


    @ApiModelProperty(value = "勋章的名称")
    private String medalName;

    /**
     * A level of 0 marks a custom medal, so both medal kinds can share one list.
     */
    @ApiModelProperty(value = "勋章的等级, 定制勋章的等级为0")
    private Integer level;


    @ApiModelProperty(value = "是否佩戴：0:未佩戴，1已佩戴")
    private Integer hasWear;

    @ApiModelProperty(value = "排序顺序")
    private Integer tOrder;


    /**
     * This is separate from tOrder: tOrder sorts the medals, while this orders the worn ones.
     */
    @ApiModelProperty(value = "佩戴勋章的顺序")
    private Integer wearOrder;

}
