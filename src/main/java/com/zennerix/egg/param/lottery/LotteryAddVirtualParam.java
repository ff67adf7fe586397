/*
 * Carries the phaseId, num and seconds values for a request to add virtual participants.
 */
package com.zennerix.egg.param.lottery;

import java.io.Serializable;
import lombok.Data;

/**
 * 添加马甲号参数
 */
@Data
public class LotteryAddVirtualParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long phaseId;
    private Integer num;
    private Integer seconds;
}
