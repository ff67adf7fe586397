/*
 * Holds one row of t_manage_user_chat_relation for MyBatis-Plus, linking a private-chat admin id
 * to a user id; Lombok @Data generates accessors, equals and hashCode.
 */
package com.zennerix.egg.user.model.entity.manage;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@TableName("t_manage_user_chat_relation")
@ApiModel(value="ManageUserChatRelationEntity对象",description="私聊管理对应下属用户表")
@Data
public class ManageUserChatRelationEntity implements Serializable {

    /**
     * Fixed serialization version; keep it unchanged unless older serialized copies must stop
     * loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 私聊管理员
     */
    private Long chatAdminId;


    /**
     * 用户id
     */
    @ApiModelProperty("用户id")
    private Long userId;


}
