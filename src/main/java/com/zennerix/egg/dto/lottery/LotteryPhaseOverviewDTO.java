/*
 * Phase list item: base phase info plus free times, join times and the winner, with the parent's
 * fields included in equals.
 */
package com.zennerix.egg.dto.lottery;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 期数概览
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LotteryPhaseOverviewDTO extends LotteryPhaseBaseInfoDTO {
    private static final long serialVersionUID = 1L;

    private Integer freeTimes;
    private Integer joinTimes;
    private LotteryWinnerInfoDTO winner;
}
