/*
 * Maps each user state to the int stored in the user table: DISABLE 0, ENABLE 1.
 */
package com.zennerix.egg.user.constant;

/**
 * 用户状态，code为用户表state的值
 */
public enum UserStateEnum {
    // 禁用
    DISABLE(0),
    // 正常
    ENABLE(1),
    ;

    private int code;

    public int getCode() {
        return code;
    }

    UserStateEnum(int code) {
        this.code = code;
    }
}
