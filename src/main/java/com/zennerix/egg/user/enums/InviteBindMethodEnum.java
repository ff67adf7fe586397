package com.zennerix.egg.user.enums;

/**
 * 邀请关系绑定方式
 */
public enum InviteBindMethodEnum {

    /**
     * 创建临时用户时绑定
     */
    CREATE_TEMP_USER,

    /**
     * 默认方式
     */
    DEFAULT_METHOD
}
