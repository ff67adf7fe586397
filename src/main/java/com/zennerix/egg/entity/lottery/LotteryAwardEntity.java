/*
 * Records a lottery prize: title, awardType, the stock and useStock counters, grainNum, expiry and
 * creation time.
 */
package com.zennerix.egg.entity.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 抽奖奖品
 */
@Data
public class LotteryAwardEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String title;
    private Integer awardType;
    private Integer stock;
    private Integer useStock;
    private Integer grainNum;
    private Date expireTime;
    private Date createTime;
}
