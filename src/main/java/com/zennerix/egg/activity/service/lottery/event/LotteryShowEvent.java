package com.zennerix.egg.activity.service.lottery.event;

/**
 * No fields of its own; listeners tell it apart by class.
 */
public class LotteryShowEvent extends LotteryEvent {
    public LotteryShowEvent(Long lotteryId, Long phaseId) {
        super(lotteryId, phaseId);
    }
}
