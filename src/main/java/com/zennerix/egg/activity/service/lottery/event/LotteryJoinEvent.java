package com.zennerix.egg.activity.service.lottery.event;

/**
 * Inherited equals compares only the ids, so sibling events with equal ids match.
 */
public class LotteryJoinEvent extends LotteryEvent {
    public LotteryJoinEvent(Long lotteryId, Long phaseId) {
        super(lotteryId, phaseId);
    }
}
