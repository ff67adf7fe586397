/*
 * State of one lottery phase, with stored codes: 0 running, 1 drawn, 2 cancelled.
 */
package com.zennerix.egg.activity.enums;

/**
 * 抽奖期数状态
 */
public enum LotteryPhaseStatusEnum {

    /**
     * 进行中
     */
    GOING(0),

    /**
     * 已开奖
     */
    FINISH(1),

    /**
     * 已取消
     */
    CANCEL(2);

    private final Integer code;

    LotteryPhaseStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
