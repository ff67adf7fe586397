/*
 * Names a phase and a user for a winner lookup.
 */
package com.zennerix.egg.param.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 中奖查询参数
 */
@Data
public class LotteryWinnerParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
    private Long userId;
}
