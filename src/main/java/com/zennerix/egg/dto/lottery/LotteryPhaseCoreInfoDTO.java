/*
 * Core phase data: ids of the phase, lottery, award and latest phase, plus the lottery title,
 * status, target and current numbers, actual and virtual flags, join limits and egg cost.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 期数核心信息
 */
@Data
public class LotteryPhaseCoreInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
    private Long lotteryId;
    private Long awardId;
    private Long lastPhaseId;
    private String lotteryTitle;
    private Integer status;
    private Integer targetNum;
    private Integer currentNum;
    private Integer actualFlag;
    private Integer virtualFlag;
    private Integer maxTimes;
    private Integer maxType;
    private Integer expendGold;
}
