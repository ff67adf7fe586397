package com.zennerix.egg.user.enums;

/**
 * 用户行为类型
 */
public enum UserActionEnum {

    /**
     * 位置行为
     */
    LOCATION,

    /**
     * 属性变更
     */
    ATTRIBUTE,

    /**
     * 冗余字段变更
     */
    REDUNDANCY,

    /**
     * 活跃行为
     */
    ACTIVE,

    /**
     * 注销
     */
    LOGOUT
}
