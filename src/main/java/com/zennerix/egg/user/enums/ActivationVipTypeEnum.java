/*
 * Gives activation methods with int type codes; MANAGE_SET is 3 and code 2 is skipped, so codes
 * are not ordinals.
 */
package com.zennerix.egg.user.enums;

/**
 * 激活方式
 */
public enum ActivationVipTypeEnum {
    /**
     * 支付
     */
    PAY(0),
    /**
     * 激活码
     */
    ACTIVATION(1),
    /**
     * 管理后台设置
     */
    MANAGE_SET(3);

    private int type;

    ActivationVipTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
