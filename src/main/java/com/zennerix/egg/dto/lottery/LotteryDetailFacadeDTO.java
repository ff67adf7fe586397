/*
 * Latest enabled lottery of an area, as returned by queryLastEnableLotteryInfo: lottery and phase
 * ids, both titles, and the target and current numbers.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 最近可用的抽奖信息
 */
@Data
public class LotteryDetailFacadeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long lotteryId;
    private Long phaseId;
    private String title;
    private String awardTitle;
    private Integer targetNum;
    private Integer currentNum;
}
