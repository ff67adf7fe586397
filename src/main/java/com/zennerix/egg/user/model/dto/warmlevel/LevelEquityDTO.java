/*
 * Describes one level equity for display: the lowest level that shows it, its type, title, text
 * and three images. Lombok generates the accessors. Outside this package, instances come from
 * builder() or from the no-arg constructor with setters, because the all-args constructor is
 * package-private.
 */
package com.zennerix.egg.user.model.dto.warmlevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@ApiModel("等级对应的权益")
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class LevelEquityDTO {

    @ApiModelProperty("最低等级展示")
    private Integer minLevel;

    @ApiModelProperty("权益类型")
    private String type;

    @ApiModelProperty("权益标题")
    private String title;

    @ApiModelProperty("权益描述")
    private String content;

    @ApiModelProperty("权益解锁图片")
    private String unlockImg;

    @ApiModelProperty("权益加锁图片")
    private String lockImg;

    @ApiModelProperty("权益图片")
    private String equityImg;

}
