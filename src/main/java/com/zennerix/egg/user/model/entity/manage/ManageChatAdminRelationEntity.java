package com.zennerix.egg.user.model.entity.manage;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * Maps table t_manage_chat_admin_relation; each row pairs one back-office admin with one private-chat admin.
 */
@TableName("t_manage_chat_admin_relation")
@Data
public class ManageChatAdminRelationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing in this class stops one adminId from pairing with several chatAdminIds.
     */
    private Long id;

    /**
     * 后台管理员
     */
    private Long adminId;

    /**
     * 私聊管理员
     */
    private Long chatAdminId;
}
