/*
 * Names the phase whose details are requested.
 */
package com.zennerix.egg.param.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 期详情参数
 */
@Data
public class LotteryPhaseDetailParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
}
