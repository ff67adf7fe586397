package com.zennerix.egg.activity.service.lottery.event;

import lombok.Data;

/**
 * Lombok adds accessors, equals and hashCode over both ids, but no no-arg constructor.
 */
@Data
public class LotteryEvent {
    private Long lotteryId;
    private Long phaseId;

    public LotteryEvent(Long lotteryId, Long phaseId) {
        this.lotteryId = lotteryId;
        this.phaseId = phaseId;
    }
}
