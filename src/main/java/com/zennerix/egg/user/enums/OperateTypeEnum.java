/*
 * Maps the reduce and increase operations to the int codes 0 and 1.
 */
package com.zennerix.egg.user.enums;

public enum OperateTypeEnum {
    REDUCE(0),
    INCREASE(1);
    private int code;
    OperateTypeEnum(int code){ this.code = code;}

    public int getCode() {
        return code;
    }
}
