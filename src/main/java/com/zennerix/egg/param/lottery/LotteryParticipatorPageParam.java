/*
 * Extends PageParam with phaseId and userId filters for the participation record query.
 */
package com.zennerix.egg.param.lottery;

import com.zennerix.newidea.component.vo.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 参与记录查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LotteryParticipatorPageParam extends PageParam {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
    private Long userId;
}
