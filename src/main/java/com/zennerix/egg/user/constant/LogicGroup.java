/*
 * Holds string keys that name two business rules, one for switching location and one for
 * long-press QR code parsing.
 */
package com.zennerix.egg.user.constant;

/**
 * 业务逻辑常量
 */
public final class LogicGroup {

    /**
     * Throwing here makes even reflective construction fail.
     */
    private LogicGroup() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * 切换场景规则
     */
    public static final String LOCATION_SWITCH_RULE = "LOCATION_SWITCH_RULE";

    /**
     * 长按解析二维码规则
     */
    public static final String QR_CODE_ANALYSIS_RULE = "QR_CODE_ANALYSIS_RULE";
}
