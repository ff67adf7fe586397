/*
 * Names the two directions of an operation, reducing or increasing, each paired with a fixed
 * integer code.
 */
package com.zennerix.egg.user.facade.enums;

public enum OperateTypeEnum {

    /**
     * 扣减
     */
    REDUCE(0),

    /**
     * 增加
     */
    INCREASE(1);

    private int code;

    OperateTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
