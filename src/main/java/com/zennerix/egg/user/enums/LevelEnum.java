/*
 * Lists user levels by Integer code; INITIAL_USER, with code 0, is the only level defined.
 */
package com.zennerix.egg.user.enums;

/**
 * 用户等级
 */
public enum LevelEnum {

    /**
     * 初始用户
     */
    INITIAL_USER(0);

    private final Integer type;

    LevelEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
