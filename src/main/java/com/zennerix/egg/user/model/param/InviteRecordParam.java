/*
 * Plain Lombok bean of filter values for invite record queries; status is a Byte, and award is an
 * exact BigDecimal amount.
 */
package com.zennerix.egg.user.model.param;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 邀请记录查询条件, 空值不参与查询; award 为奖励金额的下限(不含)
 */
@Data
public class InviteRecordParam {

    private Long id;

    private Long userId;

    private Long invitedUserId;

    private Byte status;

    private String awardType;

    private BigDecimal award;
}
