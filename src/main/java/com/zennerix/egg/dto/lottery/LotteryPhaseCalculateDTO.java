/*
 * Draw calculation shown for a finished phase: a count, a long total, the list of join-time parts
 * and the result as text. It is built with Lombok's builder.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 开奖计算过程
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LotteryPhaseCalculateDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer totalNum;
    private Long total;
    private List<LotteryPhaseCalculatePartDTO> partList;
    private String result;
}
