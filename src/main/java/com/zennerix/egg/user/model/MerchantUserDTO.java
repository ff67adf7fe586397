/*
 * Serializable pairing of a user id with a merchant's id and name.
 */
package com.zennerix.egg.user.model;

import lombok.Data;

import java.io.Serializable;

/**
 * 商户信息
 */
@Data
public class MerchantUserDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Long merchantId;

    private String merchantName;
}
