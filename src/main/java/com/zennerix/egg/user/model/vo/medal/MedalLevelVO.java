/*
 * Carries one level of one medal as a flat response object: its ids, name and level, unlock and
 * upgrade text, three icon addresses, unlock state, a jump address and a grant date. Lombok
 * generates the accessors, equality and toString, and Swagger reads the field descriptions.
 */
package com.zennerix.egg.user.model.vo.medal;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @Description 勋章等级相关信息
 */
@ApiModel("勋章等级相关信息")
@Data
public class MedalLevelVO {

    @ApiModelProperty("勋章的父id")
    private Long medalParentId;

    @ApiModelProperty("勋章id")
    private Long medalId;

    @ApiModelProperty("勋章的名称")
    private String medalName;

    @ApiModelProperty("勋章的等级")
    private Integer level;

    @ApiModelProperty("解锁描述:如连续签到30天即可解锁")
    private String unlockDesc;

    @ApiModelProperty("勋章成就描述：如xx达成连续签到30天！有这份持久力的，都不是一般人")
    private String explainText;

    @ApiModelProperty("升级描述：如连续签到500天可升级")
    private String upLevelDesc;

    @ApiModelProperty("展示gif图标地址")
    private String displayIconUrl;

    @ApiModelProperty("展示静态图标地址地址")
    private String displayStaticIconUrl;

    @ApiModelProperty("展示未解锁图标地址")
    private String displayLockIconUrl;

    @ApiModelProperty("是否解锁")
    private Boolean unlock;

    @ApiModelProperty("升级或解锁的跳转地址")
    private String jumpUrl;

    /**
     * Jackson writes and reads this date as year-month-day only, dropping any time of day and
     * using the mapper's time zone.
     */
    @ApiModelProperty("授予时间")
    @JsonFormat(pattern="yyyy-MM-dd")
    private Date grantDateTime;

}
