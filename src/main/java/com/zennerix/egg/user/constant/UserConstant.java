/*
 * Holds the shared key name for a user ID; instantiation is blocked.
 */
package com.zennerix.egg.user.constant;

/**
 * 用户相关常量
 */
public final class UserConstant {

    private UserConstant() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * 用户ID键
     */
    public static final String USER_ID_KEY = "userId";
}
