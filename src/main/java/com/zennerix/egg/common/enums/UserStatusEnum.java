/*
 * Maps user status to stored integer codes: 1 for enabled, 0 for disabled.
 */
package com.zennerix.egg.common.enums;

/**
 * <p>用户状态枚举</p>
 *
 */
public enum UserStatusEnum {

    /**
     * 可用
     */
    ENABLE(1),
    /**
     * 禁用
     */
    DISABLE(0);

    public int getCode() {
        return code;
    }

    private int code;

    UserStatusEnum(int code) {
        this.code = code;
    }

}
