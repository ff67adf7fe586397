/*
 * Stores prize grant records. Each save puts a fresh long id from the sequence generator on the
 * entity, then inserts it and wraps the mapper's insert result in a Message.
 */
package com.zennerix.egg.activity.service.lottery.impl;

import com.zennerix.egg.activity.service.lottery.LotteryPrizeService;
import com.zennerix.egg.domain.lottery.ActivityPrizeMapper;
import com.zennerix.egg.entity.lottery.ActivityPrizeEntity;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import org.springframework.stereotype.Service;

/**
 * 奖品发放记录
 */
@Service
public class LotteryPrizeServiceImpl implements LotteryPrizeService {

    private final ActivityPrizeMapper activityPrizeMapper;
    private final SequenceCreater sequenceCreater;

    public LotteryPrizeServiceImpl(ActivityPrizeMapper activityPrizeMapper, SequenceCreater sequenceCreater) {
        this.activityPrizeMapper = activityPrizeMapper;
        this.sequenceCreater = sequenceCreater;
    }

    @Override
    public Message savePrizeInfo(ActivityPrizeEntity entity) {
        // Any id already on the entity is overwritten, and the caller sees the new id after the
        // call returns.
        entity.setId(sequenceCreater.nextLongId());
        // The insert result decides the Message, and no exception is caught here.
        return Message.build(activityPrizeMapper.insert(entity));
    }
}
