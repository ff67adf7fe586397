/*
 * Adds a description text to LotteryAwardEntity; because callSuper is true, equals and hashCode
 * also compare the parent's fields.
 */
package com.zennerix.egg.entity.lottery;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 抽奖奖品(含大字段)
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LotteryAwardEntityWithBLOBs extends LotteryAwardEntity {
    private static final long serialVersionUID = 1L;

    private String description;
}
