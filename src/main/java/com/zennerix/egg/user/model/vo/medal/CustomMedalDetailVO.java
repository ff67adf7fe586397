/*
 * Carries what a view of one custom medal shows: its id, name, explanation and display icon, the
 * owner's nickname, avatar and level, and when it was granted. Lombok generates the accessors and
 * Swagger annotations document the fields.
 */
package com.zennerix.egg.user.model.vo.medal;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 定制勋章详情vo
 **/
@Data
@ApiModel(value = "定制勋章详情VO")
public class CustomMedalDetailVO {
    /**
     * 勋章实体id
     */
    @ApiModelProperty("勋章id")
    private Long medalId;
    //用户昵称
    @ApiModelProperty("用户昵称")
    private String nickname;
    //勋章名称
    @ApiModelProperty("勋章名称")
    private String medalName;
    @ApiModelProperty("用户id")
    private Long userId;
    //头像url
    @ApiModelProperty("头像url")
    private String headImg;
    //用户等级
    @ApiModelProperty("用户等级")
    private Integer userLevel;
    //用户等级图标
    @ApiModelProperty("用户等级图标")
    private String userLevelImg;
    /**
     * 当前勋章等级的说明
     */
    @ApiModelProperty("当前勋章等级的说明")
    private String medalExplain;
    @ApiModelProperty("展示图标地址")
    private String displayIconUrl;
    /**
     * Jackson writes this as year-month-day only and drops the time of day, so two grants on the
     * same day serialize to the same text.
     */
    @ApiModelProperty("授予时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date grantDateTime;
}
