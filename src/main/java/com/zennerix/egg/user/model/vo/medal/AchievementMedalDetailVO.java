/*
 * Carries what a view of one achievement medal shows: the owner's nickname, avatar and level, the
 * medal's parent id, the highest level reached and the list of levels. Lombok generates the
 * accessors and Swagger annotations describe each field.
 */
package com.zennerix.egg.user.model.vo.medal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 成就勋章详情vo
 **/
@Data
@ApiModel(value = "成就勋章详情VO")
public class AchievementMedalDetailVO {
    @ApiModelProperty("勋章的父id")
    private Long medalParentId;
    //用户昵称
    @ApiModelProperty("用户昵称")
    private String nickname;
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
    @ApiModelProperty("当前最高等级：如果是0说明用户从未获得勋章")
    private Integer currentLevel;
    /**
     * 勋章等级
     * 勋章等级信息,会按照等级从低到高的顺序返回
     */
    @ApiModelProperty("勋章等级信息，会按照等级从低到高的顺序返回")
    private List<MedalLevelVO> medalLevelList;
}
