/*
 * One follow relation row; the follow status byte is held in type rather than in a field named
 * status.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 关注记录，userId关注了followedUserId
 */
@Data
public class UserFollowRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    private Long followedUserId;

    /**
     * 关注状态，参照UserFollowStatusEnum
     */
    private Byte type;
}
