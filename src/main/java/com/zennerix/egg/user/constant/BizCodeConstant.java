/*
 * Holds string result codes for an expired refresh token, a WeChat login that needs a phone
 * binding, and a password that must be set.
 */
package com.zennerix.egg.user.constant;

public final class BizCodeConstant {

    public static final String REFRESH_TOKEN_EXPIRED = "100104";

    public static final String WX_LOGIN_NEED_BIND_PHONE = "100105";
    public static final String NEED_SETTING_PASSWORD = "100106";


    private BizCodeConstant() {
        // Throwing here also stops reflective instantiation, not only ordinary construction.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
