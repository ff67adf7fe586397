/*
 * Gives activation-card states with int codes that do not follow declaration order: USEFUL is 1,
 * TIMEOUT 0, WAIT_USE 2.
 */
package com.zennerix.egg.user.enums;

/**
 * 激活卡状态
 */
public enum ActivationVipStatusEnum {

    /**
     * 激活卡正常可用
     */
    USEFUL(1),

    /**
     * 激活卡过期
     */
    TIMEOUT(0),

    /**
     * 待生效，结束老激活卡开始新激活卡
     */
    WAIT_USE(2)
    ;

    /**
     * Map stored values through status, never through ordinal().
     */
    private int status;

    ActivationVipStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
