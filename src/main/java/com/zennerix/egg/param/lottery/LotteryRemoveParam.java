/*
 * Names the lottery to delete and the id of the current user.
 */
package com.zennerix.egg.param.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 删除参数
 */
@Data
public class LotteryRemoveParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long lotteryId;
    private Long currentUserId;
}
