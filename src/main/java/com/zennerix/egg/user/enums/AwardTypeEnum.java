package com.zennerix.egg.user.enums;

/**
 * 邀请奖励类型
 */
public enum AwardTypeEnum {

    /**
     * 现金
     */
    CASH
}
