/*
 * Marks a participant as a real user, code 1, or a virtual user, code 2.
 */
package com.zennerix.egg.activity.enums;

/**
 * 参与用户类型
 */
public enum LotteryUserTypeEnum {

    /**
     * 真实用户
     */
    ACTUAL(1),

    /**
     * 马甲号
     */
    VIRTUAL(2);

    private final Integer code;

    LotteryUserTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
