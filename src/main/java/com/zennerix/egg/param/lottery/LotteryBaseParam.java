/*
 * Carries a user id, an area code and a list of phase ids for lottery queries.
 */
package com.zennerix.egg.param.lottery;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 抽奖基础参数
 */
@Data
public class LotteryBaseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private String areaCode;
    private List<Long> phaseIds;
}
