/*
 * Serializable user snapshot kept in cache, holding basic account fields plus the nested profile
 * object.
 */
package com.zennerix.egg.user.model.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 缓存中的用户信息
 */
@Data
public class UserCacheInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String nickname;

    private String headImg;

    private Byte sex;

    private Integer state;

    private String phone;

    /**
     * 用户资料(个人介绍)
     */
    private UserInformationBO userInformationBO;
}
