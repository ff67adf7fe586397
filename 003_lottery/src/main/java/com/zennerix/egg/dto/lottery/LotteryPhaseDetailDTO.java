package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 期详细信息
 */
@Data
public class LotteryPhaseDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
    private Long lotteryId;
    private String title;
    private Integer phaseNum;
    private Integer status;
    private Integer targetNum;
    private Integer currentNum;
}
