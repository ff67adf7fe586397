/*
 * A user's combined permission codes, stored as one comma-separated string with creation and
 * modification times; readers split the string to get the single codes.
 */
package com.zennerix.egg.user.model.vo.auth;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户权限组合码
 */
@Data
public class UserAuthCodeBean implements Serializable {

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
     * 权限组合码，逗号分隔
     */
    private String authCombineCode;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date modifyTime;
}
