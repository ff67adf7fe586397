/*
 * Serializable invite bounty summary: claimable, unclaimable and withdrawn totals, each beside its
 * record list.
 */
package com.zennerix.egg.user.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 邀请奖金汇总: 可领取、不可领取、已提现和总收益
 */
@Data
public class UserPayPromoteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal availableCash = BigDecimal.ZERO;

    private List<InviteRecordDTO> availableCashList = new ArrayList<>();

    private BigDecimal discardCash = BigDecimal.ZERO;

    private List<InviteRecordDTO> discardCashList = new ArrayList<>();

    /**
     * havingCash starts at zero like the other sums, but totalGainCash has no default and stays
     * null until a caller fills it.
     */
    private BigDecimal havingCash = BigDecimal.ZERO;

    private List<InviteRecordDTO> havingCashList = new ArrayList<>();

    /** 总收益 = 可领取 + 已提现 */
    private BigDecimal totalGainCash;
}
