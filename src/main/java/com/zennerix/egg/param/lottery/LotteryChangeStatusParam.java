/*
 * Names a lottery and the enable value to switch it to; enable is a Boolean and may be null.
 */
package com.zennerix.egg.param.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 上下架参数
 */
@Data
public class LotteryChangeStatusParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long lotteryId;
    private Boolean enable;
}
