/*
 * One row of a user's level list, holding the level, its equity count, current and next warm
 * values, next level, status and finish date, built through builder() or the no-arg constructor
 * with Lombok setters.
 */
package com.zennerix.egg.user.model.dto.warmlevel;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@ApiModel("用户等级列表")
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class UserLevelListDTO {

    @ApiModelProperty("等级")
    private Integer level;

    @ApiModelProperty("权益数")
    private Integer equityNum;

    @ApiModelProperty("当前温暖值")
    private Integer currWarmValue;

    @ApiModelProperty("下级温暖值")
    private Integer nextWarmValue;

    @ApiModelProperty("等级状态 0 当前等级 1 已达成 2 待升级")
    private Integer levelStatus;

    @ApiModelProperty("下一级别")
    private Integer nextLevel;

    /**
     * Jackson writes finishDate with only the year, month and day, so the time of day is dropped
     * in JSON.
     */
    @ApiModelProperty("达成时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date finishDate;
}
