/*
 * Records one win, linking lottery, phase, award and user with nick name, head image, status and
 * creation time; code is an Integer here, unlike the String code in LotteryParticipatorEntity.
 */
package com.zennerix.egg.entity.lottery;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 中奖记录
 */
@Data
public class LotteryWinnerEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long lotteryId;
    private Long phaseId;
    private Long awardId;
    private Long userId;
    private Integer code;
    private String nickName;
    private String headImg;
    private Integer status;
    private Date createTime;
}
