/*
 * Holds app-wide constants: the source application id and the byte value that marks a record as in
 * use.
 */
package com.zennerix.egg.common.constant;

/**
 * 应用常量
 */
public final class AppConst {

    /**
     * 应用ID
     */
    public static final String SRC_APP = "egg";

    /**
     * 数据状态：使用中
     */
    public static final byte STATE_USE = 1;

    private AppConst() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
