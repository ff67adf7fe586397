/*
 * Holds another user's id, avatar, nickname and medal lists, matching MyMedalVO field for field
 * but as a separate type for the other-user response.
 */
package com.zennerix.egg.user.model.vo.medal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description 其他用户的勋章信息VO
 */
@ApiModel("其他用户的勋章信息VO")
@Data
public class OthersMedalVO {

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("用户头像")
    private String headImg;

    @ApiModelProperty("用户昵称")
    private String nickname;

    /**
     * Set on its own, not counted from the lists, so a null or stale value is possible.
     */
    @ApiModelProperty("用户获得勋章的数量")
    private Integer medalNum;

    @ApiModelProperty("成就勋章列表")
    private List<SingleAchievementMedalBaseVO> achievementMedalList;

    @ApiModelProperty("定制勋章列表")
    private List<SingleCustomMedalBaseVO> customMedalList;
}
