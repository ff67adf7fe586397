/*
 * Defines message keys for translated text: common.* keys for general request, parameter, server
 * and login errors, and auth.* keys for ban and forbid notices, which AuthCodeEnum attaches to its
 * entries.
 */
package com.zennerix.egg.common.constant;

/**
 * 公共翻译常量
 */
public class CommonI18NConstant {

    public static final String NONE = "common.none";
    public static final String BAD_REQUEST = "common.bad.request";
    public static final String PARAM_ERROR = "common.param.error";
    public static final String SERVER_ERROR = "common.server.error";
    public static final String UNAUTHORIZED = "common.unauthorized";
    public static final String UNLOGIN = "common.unlogin";

    public static final String BANNED_PHASE = "auth.banned.phase";
    public static final String FORBID_COMMENT = "auth.forbid.comment";
    public static final String FORBID_POST = "auth.forbid.post";
    public static final String FORBID_NOTE = "auth.forbid.note";

    /**
     * The private constructor keeps this key holder from being instantiated.
     */
    private CommonI18NConstant() {

    }

}
