/*
 * Holds a user's invitation summary: the number of people invited, food earned through
 * invitations, and avatar strings of recent invitees.
 */
package com.zennerix.egg.user.model.dto.homepage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 用户邀请信息
 */
@ApiModel("蛋蛋佳邀请信息")
@Data
public class EggInviteDTO {

    @ApiModelProperty("邀请人数")
    private Integer inviteNum;

    @ApiModelProperty("邀请获得粮食数")
    private Integer inviteFoodsNum;

    /**
     * No size limit or ordering is enforced here.
     */
    @ApiModelProperty("最近邀请好友头像")
    private List<String> inviteHeadImgList;
}
