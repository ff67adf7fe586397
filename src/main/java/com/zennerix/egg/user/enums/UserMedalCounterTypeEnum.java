package com.zennerix.egg.user.enums;

/**
 * 勋章计数类型
 */
public enum UserMedalCounterTypeEnum {

    /**
     * 签到天数
     */
    SIGN_NUM
}
