/*
 * Outcome codes of one join attempt: 1 success, 2 activity over, 3 join limit reached, 4 not
 * enough eggs.
 */
package com.zennerix.egg.activity.enums;

/**
 * 参与结果
 */
public enum LotteryJoinResultEnum {

    /**
     * 参与成功
     */
    SUCCESS(1),

    /**
     * 活动已结束
     */
    FINISH(2),

    /**
     * 达到参与次数上限
     */
    MAX_TIMES(3),

    /**
     * 鸡蛋不足
     */
    GOLD_NOT_ENOUGH(4);

    private final Integer code;

    LotteryJoinResultEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
