/*
 * Assigns a role code to a user and records when the assignment was created; role codes are
 * strings, while permission codes elsewhere are Integers.
 */
package com.zennerix.egg.user.model.vo.auth;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户角色
 */
@Data
public class UserRoleBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 角色编码
     */
    private String roleCode;

    /**
     * 创建时间
     */
    private Date createTime;
}
