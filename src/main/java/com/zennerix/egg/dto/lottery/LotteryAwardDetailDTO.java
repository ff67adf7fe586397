/*
 * Award detail filled by the award service's get: id, title, type code and grain count.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 奖品详情
 */
@Data
public class LotteryAwardDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long awardId;
    private String title;
    private Integer awardType;
    private Integer grainNum;
}
