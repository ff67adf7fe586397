/*
 * Holds one achievement medal for detail display: its parent id, id, image, name and level, a
 * status of locked, upgradable or maxed, and an ordering value.
 */
package com.zennerix.egg.user.model.vo.medal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "单个勋章详细信息VO")
public class SingleAchievementMedalBaseVO {

    @ApiModelProperty(value = "勋章的父id")
    private Long medalParentId;

    @ApiModelProperty(value = "勋章id")
    private Long medalId;


    @ApiModelProperty(value = "勋章图片的地址")
    private String medalImgUrl;

    @ApiModelProperty(value = "勋章的名称")
    private String medalName;

    @ApiModelProperty(value = "勋章的等级")
    private Integer level;

    /**
     * 勋章状态  0待解锁，1已获得可升级，2已获得不可升级
     */
    @ApiModelProperty(value = "勋章状态：0待解锁，1已获得可升级，2已获得不可升级")
    private Integer status;

    /**
     * hidden = true only removes this field from the Swagger model; the annotation does not stop
     * it from appearing in JSON output.
     */
    @ApiModelProperty(value = "勋章展示顺序",hidden = true)
    private Integer tOrder;

}
