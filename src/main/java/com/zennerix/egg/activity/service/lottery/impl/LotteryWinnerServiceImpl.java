/*
 * Stores winner records. Before the insert, each save replaces the entity's id with a new value
 * from the sequence generator.
 */
package com.zennerix.egg.activity.service.lottery.impl;

import com.zennerix.egg.activity.service.lottery.LotteryWinnerService;
import com.zennerix.egg.domain.lottery.LotteryWinnerMapper;
import com.zennerix.egg.entity.lottery.LotteryWinnerEntity;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import org.springframework.stereotype.Service;

/**
 * 中奖记录
 */
@Service
public class LotteryWinnerServiceImpl implements LotteryWinnerService {

    private final LotteryWinnerMapper lotteryWinnerMapper;
    private final SequenceCreater sequenceCreater;

    public LotteryWinnerServiceImpl(LotteryWinnerMapper lotteryWinnerMapper, SequenceCreater sequenceCreater) {
        this.lotteryWinnerMapper = lotteryWinnerMapper;
        this.sequenceCreater = sequenceCreater;
    }

    /**
     * The id is set on the given entity, so that the caller can link the prize record to it.
     */
    @Override
    public Message saveWinner(LotteryWinnerEntity entity) {
        // The id comes from the generator, not the database. It is known before the insert and
        // stays on the entity even if the insert fails.
        entity.setId(sequenceCreater.nextLongId());
        return Message.build(lotteryWinnerMapper.insert(entity));
    }
}
