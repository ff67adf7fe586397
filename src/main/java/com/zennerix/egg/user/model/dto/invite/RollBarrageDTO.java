/*
 * Response entry for a scrolling barrage; Lombok generates accessors and a builder, and because
 * the all-args constructor is package-private, other packages use the builder or setters.
 */
package com.zennerix.egg.user.model.dto.invite;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *  滚动弹幕返回DTO
 *
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Builder
@ApiModel("滚动弹幕返回DTO")
public class RollBarrageDTO {

    @ApiModelProperty("用户昵称")
    private String nickname;

    @ApiModelProperty("鸡蛋数")
    private Integer eggNums;
}
