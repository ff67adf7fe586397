/*
 * One change to a user's warm value: the amount as an Integer, a text description of the cause and
 * the time.
 */
package com.zennerix.egg.user.model.vo.warmlevel;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户温暖值流水
 */
@Data
public class UserWarmValueFlow implements Serializable {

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
     * 变更的温暖值
     */
    private Integer warmValue;

    /**
     * 变更说明
     */
    private String typeDesc;

    /**
     * 创建时间
     */
    private Date createTime;
}
