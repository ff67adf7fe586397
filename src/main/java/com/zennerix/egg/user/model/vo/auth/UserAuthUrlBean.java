/*
 * Maps a function permission code to one interface address that the code covers.
 */
package com.zennerix.egg.user.model.vo.auth;

import lombok.Data;

import java.io.Serializable;

/**
 * 功能权限对应的接口地址
 */
@Data
public class UserAuthUrlBean implements Serializable {
    /**
     * A fixed serial version keeps serialized forms of this mapping compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    private Long id;
    /**
     * 权限编码
     */
    private Integer authCode;
    /**
     * 接口地址
     */
    private String url;
}
