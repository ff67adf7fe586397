/*
 * Two categories that split AuthCodeEnum entries into operation controls and bans.
 */
package com.zennerix.egg.common.enums;

/**
 * 授权类型
 */
public enum AuthTypeEnum {

    OPERATION,
    BLOCK

}
