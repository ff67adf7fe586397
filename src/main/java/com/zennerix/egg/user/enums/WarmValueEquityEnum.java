package com.zennerix.egg.user.enums;

/**
 * 温暖值等级权益类型
 */
public enum WarmValueEquityEnum {

    /**
     * 炫彩昵称
     */
    DAZZLING_ID
}
