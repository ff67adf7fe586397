/*
 * Serializable carrier for a prize grant record's id, business id, type code and status code.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 奖品发放信息
 */
@Data
public class ActivityPrizeInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long prizeId;
    private Long bizId;
    private Integer type;
    private Integer status;
}
