/*
 * One row of the back-office lottery query page: id, both titles, status and enable, target
 * number, current phase number, and start and creation times.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 后台抽奖列表
 */
@Data
public class LotteryOverviewDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long lotteryId;
    private String title;
    private String awardTitle;
    private Integer status;
    private Integer enable;
    private Integer targetNum;
    private Integer currentPhaseNum;
    private Date startTime;
    private Date createTime;
}
