package com.zennerix.egg.user.constant;

/**
 * 切换类型
 * type :  0 打开能量罩选择切换房间 1 直接切换房间 2 通知切换房间
 */
public class SwitchType {
    // 打开能量罩选择切换房间
    public static final byte OPEN_CHOSE = 0;
    // 直接切换房间
    public static final byte FORCE_SWITCH = 1;
    //  通知切换房间
    public static final byte NOTICE_SWITCH = 2;
}
