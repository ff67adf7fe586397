/*
 * Holds a lottery's combined showNum, joinNum and funsNum counts across its phases, keyed by
 * lotteryId.
 */
package com.zennerix.egg.entity.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 抽奖所有期数的统计合计
 */
@Data
public class LotteryCountNumEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long lotteryId;
    private Integer showNum;
    private Integer joinNum;
    private Integer funsNum;
}
