/*
 * Pairs a role code with one permission code; a role with several permissions needs several such
 * pairs.
 */
package com.zennerix.egg.user.model.vo.auth;

import lombok.Data;

import java.io.Serializable;

/**
 * 角色包含的权限
 */
@Data
public class UserRoleAuthBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 角色编码
     */
    private String roleCode;

    /**
     * 权限编码
     */
    private Integer authCode;
}
