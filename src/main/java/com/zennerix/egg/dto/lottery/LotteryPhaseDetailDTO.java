/*
 * Adds no fields; with callSuper, equals and hashCode still compare the parent's fields.
 */
package com.zennerix.egg.dto.lottery;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 期详细信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LotteryPhaseDetailDTO extends LotteryPhaseBaseInfoDTO {
    private static final long serialVersionUID = 1L;
}
