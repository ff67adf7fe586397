/*
 * Names a lottery phase and its award title for a win that has not been claimed.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 未领取的中奖信息
 */
@Data
public class LotteryWinnerDialogDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
    private String awardTitle;
}
