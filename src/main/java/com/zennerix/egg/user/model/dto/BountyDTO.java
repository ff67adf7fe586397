/*
 * Serializable split of invite bounty into claimable and unclaimable totals with their records.
 */
package com.zennerix.egg.user.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 邀请奖金: 可领取与不可领取(过期未领取/非新用户)
 */
@Data
public class BountyDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Sums start at zero and lists empty, so a user with no records gets zeros, not null.
     */
    private BigDecimal availableCash = BigDecimal.ZERO;

    private List<InviteRecordDTO> availableCashList = new ArrayList<>();

    private BigDecimal discardCash = BigDecimal.ZERO;

    private List<InviteRecordDTO> discardCashList = new ArrayList<>();
}
