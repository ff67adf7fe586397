/*
 * Lists the progress stages of an invite record, each with a value to store and a label to show.
 */
package com.zennerix.egg.user.enums;

/**
 * 邀请记录的进度，name为保存的值，desc为展示文案
 */
public enum InviteRecordStateEnum {

    /**
     * 已接受邀请
     */
    ACCEPT_INVITE("ACCEPT_INVITE", "已接受邀请"),

    /**
     * 待登录APP
     */
    LOGIN_APP("LOGIN_APP", "待登录APP"),

    /**
     * 过期未领取
     */
    OVERDUE_INVALID("OVERDUE_INVALID", "过期未领取"),

    /**
     * 非新用户
     */
    NOT_NEW_USER("NOT_NEW_USER", "非新用户"),

    /**
     * 已提现
     */
    SUCCESS_WITHDRAW("SUCCESS_WITHDRAW", "已提现");

    /**
     * Equals name() for every constant, so the stored value can be read back with valueOf.
     */
    private final String name;

    /**
     * Display text only; nothing here maps a label back to its constant.
     */
    private final String desc;

    InviteRecordStateEnum(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
