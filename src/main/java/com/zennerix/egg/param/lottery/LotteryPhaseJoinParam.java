/*
 * Carries a join request on top of BasicParam; free is a primitive boolean, so it is false when
 * not set.
 */
package com.zennerix.egg.param.lottery;

import com.zennerix.newidea.component.param.BasicParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 参与参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LotteryPhaseJoinParam extends BasicParam {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private Long phaseId;
    private boolean free;
}
