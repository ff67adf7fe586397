/*
 * Classifies activation codes into four kinds, each with an Integer code equal to its ordinal.
 */
package com.zennerix.egg.user.enums;

public enum ActiveCodeTypeEnum {

    CHANNEL(0),

    PAYMENT(1),

    SUB(2),

    MANUAL(3),
    ;

    private Integer code;

    ActiveCodeTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
