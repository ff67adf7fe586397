/*
 * Bundles what a join-count check needs: the user and phase, the maxTimes and maxType limits,
 * platform and the user's creation time; Lombok adds a builder and constructors.
 */
package com.zennerix.egg.param.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 参与次数查询参数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LotteryCheckJoinTimesParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private Long phaseId;
    private Integer maxTimes;
    private Integer maxType;
    private Integer platform;
    private Date userCreateTime;
}
