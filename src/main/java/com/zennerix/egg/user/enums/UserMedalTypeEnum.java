package com.zennerix.egg.user.enums;

/**
 * 勋章类型
 */
public enum UserMedalTypeEnum {

    /**
     * 签到勋章
     */
    SIGN_MEDAL
}
