/*
 * Lifecycle of a lottery activity, with codes: 0 planned, 1 running, 2 taken down after its award
 * expired.
 */
package com.zennerix.egg.activity.enums;

/**
 * 抽奖活动状态
 */
public enum LotteryStatusEnum {

    /**
     * 计划中
     */
    UNDER_PLANNING(0),

    /**
     * 进行中
     */
    ACTIVED(1),

    /**
     * 奖品过期下架
     */
    EXPIRED(2);

    private final Integer code;

    LotteryStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
