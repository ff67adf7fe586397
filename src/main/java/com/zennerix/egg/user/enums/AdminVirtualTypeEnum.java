/*
 * Lists the kinds of link between an admin and a virtual account; APP, stored as byte 1, is the
 * only one.
 */
package com.zennerix.egg.user.enums;

/**
 * 管理员与马甲号关联的类型
 */
public enum AdminVirtualTypeEnum {

    /**
     * APP
     */
    APP((byte) 1);

    private final Byte type;

    AdminVirtualTypeEnum(Byte type) {
        this.type = type;
    }

    public Byte getType() {
        return type;
    }
}
