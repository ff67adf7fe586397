package com.zennerix.egg.activity.service.lottery.event;

/**
 * Adds no state; only its class separates it from sibling events.
 */
public class LotteryFollowEvent extends LotteryEvent {
    public LotteryFollowEvent(Long lotteryId, Long phaseId) {
        super(lotteryId, phaseId);
    }
}
