/*
 * A user's join state as returned by getJoinInfo: newbie and free flags plus the join count.
 */
package com.zennerix.egg.dto.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 用户参与状态
 */
@Data
public class LotteryJoinStateDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean newbie;
    private Boolean free;
    private Integer joinTimes;
}
