/*
 * Lists the per-user counters (likes, replies, posts, follows and fans), each bound to a fixed
 * integer code from 0 to 4 that getCode returns.
 */
package com.zennerix.egg.user.facade.enums;

public enum UserStatisticsTypeEnum {

    /**
     * 点赞个数
     */
    LIKE_NUM(0),

    /**
     * 回复个数
     */
    REPLY_NUM(1),

    /**
     * 发帖个数
     */
    POST_NUM(2),

    /**
     * 关注个数
     */
    ATTENTION_NUM(3),

    /**
     * 粉丝个数
     */
    FAN_NUM(4);

    private int code;

    UserStatisticsTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
