/*
 * Names five user counters (likes, replies, posts, attention, fans), each with a fixed int code
 * from 0 to 4.
 */
package com.zennerix.egg.user.enums;

public enum UserStatisticsTypeEnum {
    LIKE_NUM(0),
    REPLY_NUM(1),
    POST_NUM(2),
    ATTENTION_NUM(3),
    FAN_NUM(4);

    private int code;
    UserStatisticsTypeEnum(int code) { this.code = code; }

    public int getCode() {
        return code;
    }
}
