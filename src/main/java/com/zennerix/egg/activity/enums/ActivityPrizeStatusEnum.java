/*
 * Grant state of a prize, with integer codes: 0 not granted, 1 granted.
 */
package com.zennerix.egg.activity.enums;

/**
 * 奖品发放状态
 */
public enum ActivityPrizeStatusEnum {

    /**
     * 未发放
     */
    UN_GRANT(0),

    /**
     * 已发放
     */
    GRANT(1);

    private final Integer code;

    ActivityPrizeStatusEnum(Integer code) {
        this.code = code;
    }

    /**
     * Returns a boxed Integer, so compare codes with equals.
     */
    public Integer getCode() {
        return code;
    }
}
