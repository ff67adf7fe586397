/*
 * Bundles a user's id, avatar and nickname with their achievement and custom medal lists for the
 * own-medals response; Lombok supplies accessors and value equality.
 */
package com.zennerix.egg.user.model.vo.medal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description 我的勋章信息VO
 */
@ApiModel("我的勋章信息VO")
@Data
public class MyMedalVO {

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("用户头像")
    private String headImg;

    @ApiModelProperty("用户昵称")
    private String nickname;

    /**
     * Held as its own field; nothing here derives it from the two lists below.
     */
    @ApiModelProperty("用户获得勋章的数量")
    private Integer medalNum;

    @ApiModelProperty("成就勋章列表")
    private List<SingleAchievementMedalBaseVO> achievementMedalList;

    @ApiModelProperty("定制勋章列表")
    private List<SingleCustomMedalBaseVO> customMedalList;
}
