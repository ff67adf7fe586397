/*
 * Marks an invite record valid (byte 1) or invalid (byte 0); ordinals run the other way, so
 * persist getStatus.
 */
package com.zennerix.egg.user.enums;

/**
 * 邀请记录状态
 */
public enum InviteRecordStatusEnum {

    /**
     * 有效
     */
    VALID((byte) 1),

    /**
     * 无效
     */
    INVALID((byte) 0);

    private final Byte status;

    InviteRecordStatusEnum(Byte status) {
        this.status = status;
    }

    public Byte getStatus() {
        return status;
    }
}
