/*
 * Carries a user's profile summary to API clients. Lombok generates getters, setters, equals,
 * hashCode, toString, a builder and a no-argument constructor. The all-arguments constructor is
 * package-private, so code outside this package builds instances through the builder or the
 * setters. Swagger annotations supply each field's documentation. Every field is an object type,
 * so any field left unset stays null rather than zero or empty.
 */
package com.zennerix.egg.user.model.dto;

import com.zennerix.egg.user.model.UserEquityDTO;
import com.zennerix.egg.user.model.dto.homepage.EggAccountDTO;
import com.zennerix.egg.user.model.dto.homepage.EggAgentBusinessDTO;
import com.zennerix.egg.user.model.dto.homepage.EggAgentInfoDTO;
import com.zennerix.egg.user.model.dto.homepage.EggInviteDTO;
import com.zennerix.egg.user.model.dto.homepage.EggPacketSimpleDTO;
import com.zennerix.egg.user.model.dto.homepage.EggUserRoleDTO;
import com.zennerix.egg.user.model.dto.medal.UserMedalDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 用户基本信息
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@ApiModel(description = "用户基本信息（蛋蛋佳WST-version）")
public class UserBaseInfoDTO {

    @ApiModelProperty("头像链接")
    private String headImg;
    @ApiModelProperty("昵称")
    private String nickname;
    /**
     * Kept as a plain Integer code rather than an enum, so nothing here restricts it to the
     * documented values 0, 1 and 2.
     */
    @ApiModelProperty("用户性别：0:未知; 1:男; 2:女")
    private Integer sex;
    @ApiModelProperty("我的发布数量")
    private Integer forumNum;
    @ApiModelProperty("个人简介")
    private String personalProfile;
    @ApiModelProperty("关注数量")
    private Integer attentionNum;
    @ApiModelProperty("粉丝数量")
    private Integer fanNum;
    @ApiModelProperty("所有访问数量")
    private Integer allInterviewNum;
    @ApiModelProperty("今日访问数量")
    private Integer todayInterviewNum;
    @ApiModelProperty("粉丝数量右上角未读小红点")
    private Integer unReadFanNum;
    /**
     * No default is declared, so the builder leaves this null, not an empty list, when no avatars
     * are supplied.
     */
    @ApiModelProperty("邀请的徒弟的头像地址列表，用于在个人中心显示")
    private List<String> inviteUserHeadImgList;

    @ApiModelProperty("用户勋章相关信息")
    private UserMedalDTO userMedalDTO;

    @ApiModelProperty("3.12.0用户权益等级信息")
    private UserEquityDTO equityDTO;
    /**
     * ==============蛋蛋佳1.2.0新增需求=========================
     */
    @ApiModelProperty("【蛋蛋佳1.2.0】用户角色信息")
    private EggUserRoleDTO eggUserRoleDTO;

    /**
     * Each nested section object from here down is a separate field, so any one can be null while
     * the others are set.
     */
    @ApiModelProperty("【蛋蛋佳1.2.0】账户统计信息")
    private EggAccountDTO eggAccountDTO;

    @ApiModelProperty("【蛋蛋佳1.2.0】用户钱包信息")
    private EggPacketSimpleDTO eggPacketSimpleDTO;

    @ApiModelProperty("【蛋蛋佳1.2.0】邀请信息")
    private EggInviteDTO eggInviteDTO;

    @ApiModelProperty("【蛋蛋佳1.2.0】我的代理信息")
    private EggAgentInfoDTO eggAgentInfoDTO;

    @ApiModelProperty("【蛋蛋佳1.2.0】我的联营")
    private EggAgentBusinessDTO eggAgentBusinessDTO;

}
