/*
 * Records one phase of a lottery: its lottery and award, status, phaseNum, and the targetNum and
 * currentNum counts.
 */
package com.zennerix.egg.entity.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 抽奖期数
 */
@Data
public class LotteryPhaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long lotteryId;
    private Long awardId;
    private Integer status;
    private Integer targetNum;
    private Integer currentNum;
    private Integer phaseNum;
    private Date createTime;
}
