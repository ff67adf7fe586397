/*
 * Links one of a user's permission codes to one resource id; authCode is an Integer, while authId
 * is a string.
 */
package com.zennerix.egg.user.model.vo.auth;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户权限对应的资源id
 */
@Data
public class UserAuthIdBean implements Serializable {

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
     * 权限编码
     */
    private Integer authCode;

    /**
     * 资源id
     */
    private String authId;

    /**
     * 创建时间
     */
    private Date createTime;
}
