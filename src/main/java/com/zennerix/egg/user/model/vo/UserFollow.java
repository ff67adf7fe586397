/*
 * One entry of a follow or fan list: the shown user's profile, the follow status byte and warm
 * level equity data.
 */
package com.zennerix.egg.user.model.vo;

import com.zennerix.egg.user.model.UserEquityDTO;

import lombok.Data;

import java.io.Serializable;

/**
 * 关注列表、粉丝列表的一项，userId为列表中展示的用户
 */
@Data
public class UserFollow implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    /**
     * 关注状态，参照UserFollowStatusEnum
     */
    private Byte status;

    private String nickname;

    private String headImg;

    private Byte sex;

    private String personalProfile;

    /**
     * Warm level data of the listed user, typed as UserEquityDTO despite the field's name.
     */
    private UserEquityDTO userWarmLevelDTO;
}
