/*
 * Claim state of a winning record; only one state is defined: unclaimed, code 0.
 */
package com.zennerix.egg.activity.enums;

/**
 * 中奖领取状态
 */
public enum LotteryWinnerStatusEnum {

    /**
     * 未领取
     */
    UN_RECEIVE(0);

    private final Integer code;

    LotteryWinnerStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
