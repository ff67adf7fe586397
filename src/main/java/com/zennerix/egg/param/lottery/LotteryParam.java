/*
 * Adds no fields of its own, reusing userId, areaCode and paging from LotteryBasePageParam.
 */
package com.zennerix.egg.param.lottery;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 抽奖查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LotteryParam extends LotteryBasePageParam {
    private static final long serialVersionUID = 1L;

}
