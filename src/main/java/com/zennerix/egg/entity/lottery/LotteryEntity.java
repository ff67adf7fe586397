/*
 * Records a lottery activity: its title, award, start time, flag and limit settings, the
 * currentPhaseId and currentPhaseNum pointers, and the soft-delete and audit fields.
 */
package com.zennerix.egg.entity.lottery;

import java.io.Serializable;
import java.util.Date;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

/**
 * 抽奖活动
 */
@Data
public class LotteryEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * The constraints on title, awardId, startTime and targetNum take effect only when a caller
     * runs Bean Validation on this object; the other fields carry no constraint and may be null.
     */
    @NotBlank(message = "活动标题不能为空")
    private String title;
    @NotNull(message = "奖品不能为空")
    private Long awardId;
    @NotNull(message = "开始时间不能为空")
    private Date startTime;
    private Integer status;
    private Integer enable;
    private Integer globalFlag;
    private Integer actualFlag;
    private Integer virtualFlag;
    @NotNull(message = "参与人数不能为空")
    private Integer targetNum;
    private Integer maxTimes;
    private Integer maxType;
    private Integer expendGold;
    private Long currentPhaseId;
    private Integer currentPhaseNum;
    private Integer deleteFlag;
    private Long deleteUserId;
    private Date deleteTime;
    private Long creator;
    private Date createTime;
    private Date modifyTime;
}
