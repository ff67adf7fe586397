/*
 * Pending block expiry for one user, with the block types and the time they end.
 */
package com.zennerix.egg.user.model.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户封禁过期任务
 */
@Data
public class UserBlockExpiredTaskEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    /**
     * 封禁类型，逗号分隔
     */
    private String types;

    private Date expireTime;
}
