/*
 * One row of the back-office award list: id, title, type code, and the two figures stock and
 * useStock.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 后台奖品列表
 */
@Data
public class LotteryAwardOverviewDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long awardId;
    private String title;
    private Integer awardType;
    private Integer stock;
    private Integer useStock;
}
