/*
 * Holds one winner of a lottery phase: user id, nick name, head image, phone and the winning code.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 中奖人信息
 */
@Data
public class LotteryWinnerInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
    private Long userId;
    private String nickName;
    private String headImg;
    private String phone;
    private Integer code;
}
