/*
 * Pairs each invite-award status with an integer code from 1 to 5 and a human-readable label,
 * returned by getCode and getLabel.
 */
package com.zennerix.egg.user.constant;

public enum UserInviteAwardStatusEnum {

    // 正常
    NORAML(1, "正常用户"),

    // 风险用户
    RISK_USER(2, "高风险用户"),

    // 不在指定区域
    NOT_IN_ZONE(3, "不在指定区域"),

    // 不是新用户
    REPEAT_USER(4, "重复注册，不是新设备"),

    // IP不在指定区域
    IP_ERROR(5, "IP不在指定区域");


    private int code;

    private String label;

    UserInviteAwardStatusEnum(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
