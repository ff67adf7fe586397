/*
 * Serializable pairing of a user id with that user's location code and name.
 */
package com.zennerix.egg.user.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户定位信息
 */
@Data
public class UserLocationInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    /**
     * 定位编码
     */
    private String locationCode;

    private String locationName;
}
