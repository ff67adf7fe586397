/*
 * Maps user kinds to stored integer codes 0 to 3 and offers checks of a raw code against them.
 */
package com.zennerix.egg.common.enums;

import java.util.Objects;

/**
 * <p>用户类型枚举</p>
 *
 */
public enum UserTypeEnum {

    /**
     * 0 临时用户
     */
    TEMP(0),

    /**
     * 1 正式用户
     */
    NORMAL(1),

    /**
     * 2测试用户
     */
    TEST(2),

    /**
     * 3 虚拟用户
     */
    VIRTUAL(3);

    public static boolean isNormal(int status) {
        return NORMAL.getCode() == status;
    }

    /**
     * Returns true when status equals this constant's code, for example TEST.match(2); both ints
     * are boxed and compared by value.
     */
    public boolean match(int status) {
        return Objects.equals(status, code);
    }

    public int getCode() {
        return code;
    }

    private int code;

    UserTypeEnum(int code) {
        this.code = code;
    }

}
