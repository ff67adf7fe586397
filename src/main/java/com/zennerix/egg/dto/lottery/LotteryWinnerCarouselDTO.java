/*
 * Carries a winner count together with a list of LotteryCarouselDTO entries for the winner
 * carousel.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 中奖轮播信息
 */
@Data
public class LotteryWinnerCarouselDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer winnerNum;
    private List<LotteryCarouselDTO> carouselList;
}
