/*
 * Serializable Lombok bean recording one activation-code use: the code, the user it activated,
 * when, and the user who gave the code.
 */
package com.zennerix.egg.user.model.vo.vip;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户激活关系表
 */
@Data
public class UserActiveRelationBean implements Serializable {
    private Long id;

    /**
     * 激活码
     */
    private String activeCode;

    /**
     * 激活的用户ID
     */
    private Long activeUserId;

    /**
     * 激活时间
     */
    private Date activieTime;

    /**
     * 送激活码的用户id
     */
    private Long sourceUserId;

    /**
     * Fixed serialization version, which keeps Java serialization compatible across changes to
     * this class's fields.
     */
    private static final long serialVersionUID = 1L;
}
