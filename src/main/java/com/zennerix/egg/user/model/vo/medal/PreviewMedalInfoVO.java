/*
 * Describes the medal preview response for one user: the user's id, nickname, avatar, level and
 * level icon, plus two medal lists. The worn list and the full list use the same
 * SinglePreviewMedalVO type, and Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.zennerix.egg.user.model.vo.medal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel(value = "预览徽章信息VO")
public class PreviewMedalInfoVO {

    @ApiModelProperty(value = "用户id")
    private Long userId;

    @ApiModelProperty(value = "用户昵称")
    private String nickname;

    @ApiModelProperty(value = "用户头像")
    private String headImg;

    @ApiModelProperty(value = "用户等级")
    private Integer userLevel;

    @ApiModelProperty(value = "用户等级图标")
    private String levelImgUrl;


    /**
     * Each entry's hasWear and wearOrder say whether the medal is worn and in which position.
     */
    @ApiModelProperty(value = "已经佩戴的勋章集合")
    private List<SinglePreviewMedalVO> selectedMedalList;

    @ApiModelProperty(value = "我的所有勋章集合")
    private List<SinglePreviewMedalVO> myMedalList;

}
