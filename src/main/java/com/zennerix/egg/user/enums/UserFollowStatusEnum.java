/*
 * Follow states stored as byte codes 1 to 3, where 2 means unfollowed and 3 means both users
 * follow each other.
 */
package com.zennerix.egg.user.enums;

/**
 * 用户关注状态
 */
public enum UserFollowStatusEnum {

    /**
     * 关注
     */
    FOLLOW((byte) 1),

    /**
     * 未关注(取消关注)
     */
    UNFOLLOW((byte) 2),

    /**
     * 互相关注
     */
    EACH_FOLLOW((byte) 3);

    private final byte code;

    UserFollowStatusEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
