/*
 * One entry of a draw calculation: the joinTime and partJoinTime values, both kept as strings
 * rather than dates.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 开奖计算的参与时间
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LotteryPhaseCalculatePartDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String joinTime;
    private String partJoinTime;
}
