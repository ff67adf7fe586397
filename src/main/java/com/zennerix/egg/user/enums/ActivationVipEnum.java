/*
 * Tags how a VIP was activated, each with a fixed Integer code 0 to 3.
 */
package com.zennerix.egg.user.enums;

public enum ActivationVipEnum {

    PAY(0),

    ACTIVATION_CODE(1),

    MANUAL(2),
    /**
     * 签到小游戏赠送
     */
    SIGN_GIFT(3);

    private Integer code;

    ActivationVipEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
