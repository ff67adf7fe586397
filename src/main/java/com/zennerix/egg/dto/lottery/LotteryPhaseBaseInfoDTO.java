/*
 * Fields shared by phase views: ids, title, phase number, status, target and current numbers, egg
 * cost, award title and creation time. The detail and overview DTOs extend this class, so a field
 * added here appears in both.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 期数基础信息
 */
@Data
public class LotteryPhaseBaseInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
    private Long lotteryId;
    private String title;
    private Integer phaseNum;
    private Integer status;
    private Integer targetNum;
    private Integer currentNum;
    private Integer expendGold;
    private String awardTitle;
    private Date createTime;
}
