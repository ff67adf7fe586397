/*
 * Holds a lottery phase id with a winner's nick name, head image and award title for a poster.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 海报中奖信息
 */
@Data
public class LotteryPosterInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
    private String nickName;
    private String headImg;
    private String awardTitle;
}
