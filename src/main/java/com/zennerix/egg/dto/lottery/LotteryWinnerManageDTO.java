/*
 * Carries one row of the back-office winner list, keyed by winnerId, with the user, award title
 * and status.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 后台中奖记录
 */
@Data
public class LotteryWinnerManageDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long winnerId;
    private Long userId;
    private String nickName;
    private String awardTitle;
    private Integer status;
}
