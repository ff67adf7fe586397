/*
 * Where a participation came from, coded 1 for the app and 2 for a virtual-user top-up.
 */
package com.zennerix.egg.activity.enums;

/**
 * 参与来源
 */
public enum LotteryJoinSourceEnum {

    /**
     * APP参与
     */
    APP(1),

    /**
     * 马甲号补量
     */
    VIRTUAL(2);

    private final Integer code;

    LotteryJoinSourceEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
