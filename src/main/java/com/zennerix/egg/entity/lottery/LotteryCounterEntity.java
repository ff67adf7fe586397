/*
 * Records the showNum, joinNum and funsNum counters for one phase of a lottery, with the time the
 * row was created.
 */
package com.zennerix.egg.entity.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 抽奖统计
 */
@Data
public class LotteryCounterEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long lotteryId;
    private Long phaseId;
    private Integer showNum;
    private Integer joinNum;
    private Integer funsNum;
    private Date createTime;
}
