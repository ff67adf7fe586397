/*
 * Holds registration-source codes: distinct byte values 0 to 4 for each channel, plus string
 * identifiers for the Android pull-new, invite and scan-machine entry points.
 */
package com.zennerix.egg.user.constant;

/**
 * 用户注册来源常量
 */
public class UserRegChannelConstant {
    public static final byte APP = 0;

    public static final byte RED_PACKAGE = 1;
    public static final byte BARCODE = 2;
    /**
     * 邀请来的用户
     */
    public static final byte INVITE_REG = 3;
    /**
     * 机器注册用户
     */
    public static final byte MACHINE_REG = 4;

    /**
     * app渠道门牌号
     */
    public static final String ANDRIOD_PULL_NEW = "pullnew";


    /**
     * 邀请用户门牌号
     */
    public static final String INVITE_NEW = "invitenew";

    /**
     * 智能机器门牌号
     */
    public static final String MACHINE = "scanmachine";

}
