package com.zennerix.egg.common.enums;

/**
 * 角色编码
 */
public enum RoleCodeEnum {

    // 普通角色
    NORMAL,
    // 群聊管理员
    CHAT_ROOM_ADMIN,



}
