/*
 * Describes one invited friend in a list response, with identity, avatar, egg count and food
 * contributions; other packages build it through the builder or the no-arg constructor, since the
 * all-args constructor is package-private.
 */
package com.zennerix.egg.user.model.dto.invite.egg;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *  邀请用户列表
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@ApiModel("邀请好友列表")
public class InviteUserListDTO {

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("用户头像")
    private String headImg;

    @ApiModelProperty("用户昵称")
    private String nickName;

    @ApiModelProperty("已有鸡蛋数量")
    private Integer hasEggNum;
    /**
     * Counts only today's contribution, kept apart from the running total in
     * contributeAllFoodsNum.
     */
    @ApiModelProperty("今日贡献粮食数量")
    private Integer contributeFoodsNum;
    @ApiModelProperty("贡献粮食总数量")
    private Integer contributeAllFoodsNum;
}
