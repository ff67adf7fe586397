/*
 * Full lottery activity record, used both as the saveOrUpdate argument and as the get result. It
 * covers the award, stock, start time, enable and flag fields, join limits, egg cost, current
 * phase, area codes, the current user and the creation time. Status and enable are separate
 * fields.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 抽奖活动详情
 */
@Data
public class LotteryDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long lotteryId;
    private String title;
    private Long awardId;
    private String awardTitle;
    private Integer stock;
    private Date startTime;
    private Integer status;
    private Integer enable;
    private Integer globalFlag;
    private Integer actualFlag;
    private Integer virtualFlag;
    private Integer targetNum;
    private Integer maxTimes;
    private Integer maxType;
    private Integer expendGold;
    private Long currentPhaseId;
    private Integer currentPhaseNum;
    private String areaCodeStr;
    private Long currentUserId;
    private Date createTime;
}
