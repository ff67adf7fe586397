/*
 * Tracks the latest login of a virtual account run by an admin, recording the client's IP, phone
 * model, app version and operating system, plus the row's create and update times.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 马甲号登录记录
 */
@Data
public class UserVirtualLoginHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 马甲号id
     */
    private Long virtualId;

    /**
     * 管理员id
     */
    private Long virtualAdminId;

    /**
     * 最后登录ip
     */
    private String lastLoginIp;

    /**
     * 最后登录时间
     */
    private Date lastLoginTime;

    /**
     * 手机型号
     */
    private String phoneModel;

    /**
     * 客户端版本
     */
    private String clientVersion;

    /**
     * 操作系统
     */
    private String operatingSystem;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;
}
