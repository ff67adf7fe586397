/*
 * Registration source row for a user; the effective byte flag marks which of the user's rows
 * counts.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户注册来源记录，每个用户只有一条有效记录
 */
@Data
public class RegSourceCounter implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    /**
     * 注册来源
     */
    private String regSource;

    /**
     * 是否有效
     */
    private Byte effective;

    private Date createTime;
}
