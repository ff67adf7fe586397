/*
 * One winner entry in a carousel: nickname, head image and the title of the award won.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 中奖轮播
 */
@Data
public class LotteryCarouselDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nickName;
    private String headImg;
    private String awardTitle;
}
