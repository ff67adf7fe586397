/*
 * Carries one row of a user's own win list, tying a phase to its lottery title, phaseNum, award,
 * winning code, status and creation time.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 我的中奖
 */
@Data
public class LotteryWinnerOverviewDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
    private Long lotteryId;
    private String title;
    private Integer phaseNum;
    private String awardTitle;
    private Integer code;
    private Integer status;
    private Date createTime;
}
