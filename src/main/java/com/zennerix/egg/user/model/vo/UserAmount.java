/*
 * A user's gold and change balances held as exact BigDecimal values; unlike most beans here, it is
 * not Serializable.
 */
package com.zennerix.egg.user.model.vo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 用户账户：金币及零钱余额
 */
@Data
public class UserAmount {

    private Long id;

    private Long userId;

    /**
     * 金币余额
     */
    private BigDecimal gold;

    /**
     * 零钱余额
     */
    private BigDecimal coin;
}
