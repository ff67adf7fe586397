/*
 * Compact lottery summary: id, status, current phase number, award id, target number and virtual
 * flag, as plain serializable data.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 抽奖核心信息
 */
@Data
public class LotteryCoreInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long lotteryId;
    private Integer status;
    private Integer currentPhaseNum;
    private Long awardId;
    private Integer targetNum;
    private Integer virtualFlag;
}
