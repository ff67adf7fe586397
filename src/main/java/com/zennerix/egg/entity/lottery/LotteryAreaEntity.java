/*
 * Links a lottery to one area code where it is placed.
 */
package com.zennerix.egg.entity.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 抽奖活动投放地区
 */
@Data
public class LotteryAreaEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long lotteryId;
    private String areaCode;
}
