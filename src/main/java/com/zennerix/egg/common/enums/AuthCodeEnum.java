/*
 * Maps numeric auth codes to a message key and a category: OPERATION for operation controls and
 * BLOCK for bans. getByIndex turns a stored number back into an entry, and entries with no
 * specific message carry the NONE key.
 */
package com.zennerix.egg.common.enums;

import com.zennerix.egg.common.constant.CommonI18NConstant;

public enum AuthCodeEnum {

    // 操作控制
    PICK_RED_PACKAGE(0, CommonI18NConstant.UNAUTHORIZED, AuthTypeEnum.OPERATION),
    BANNED_TO_POST(1, CommonI18NConstant.UNAUTHORIZED, AuthTypeEnum.OPERATION),
    BANNED_PHASE(2, CommonI18NConstant.BANNED_PHASE, AuthTypeEnum.OPERATION),
    UNBANNED_TO_POST(3, CommonI18NConstant.NONE, AuthTypeEnum.OPERATION),
    RECALL_MESSAGE(4, CommonI18NConstant.NONE, AuthTypeEnum.OPERATION),

    // 封禁
    FORBID_COMMENT(5, CommonI18NConstant.FORBID_COMMENT, AuthTypeEnum.BLOCK),
    FORBID_POST(6, CommonI18NConstant.FORBID_POST, AuthTypeEnum.BLOCK),
    FORBID_NOTE(7, CommonI18NConstant.FORBID_NOTE, AuthTypeEnum.BLOCK),
    /**
     * The category comes from the type argument, not from the comment grouping above, so these two
     * entries count as OPERATION.
     */
    FORUM_COMMENT_MANAGE(8, CommonI18NConstant.NONE, AuthTypeEnum.OPERATION),
    VIRTUAL_ADMIN_MANAGE(9, CommonI18NConstant.NONE, AuthTypeEnum.OPERATION),
    ;

    public int index;
    public String msgCode;
    public AuthTypeEnum type;

    AuthCodeEnum(int index, String msgCode, AuthTypeEnum type) {
        this.index = index;
        this.msgCode = msgCode;
        this.type = type;
    }

    /**
     * Scans all entries in order and returns null when no index matches, for example 10. A null
     * argument throws NullPointerException when it is unboxed for the comparison.
     */
    public static AuthCodeEnum getByIndex(Integer index) {
        for (AuthCodeEnum authCodeEnum : AuthCodeEnum.values()) {
            if (index == authCodeEnum.index) {
                return authCodeEnum;
            }
        }
        return null;
    }
}
