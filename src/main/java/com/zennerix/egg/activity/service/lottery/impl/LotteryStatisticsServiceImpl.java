/*
 * Counts per-phase lottery activity. setup inserts a counter row with an id from the sequence
 * creator and all three counters at zero. post hands a lottery event to the Spring application
 * context, and the three annotated listeners pick up show, join and follow events by their
 * parameter type. Each listener passes a one-field update to the counter mapper. Publishing and
 * counting are decoupled, so callers of post do not wait for the database write when Spring's
 * async support is on.
 */
package com.zennerix.egg.activity.service.lottery.impl;

import com.zennerix.egg.activity.service.lottery.LotteryStatisticsService;
import com.zennerix.egg.activity.service.lottery.event.LotteryEvent;
import com.zennerix.egg.activity.service.lottery.event.LotteryFollowEvent;
import com.zennerix.egg.activity.service.lottery.event.LotteryJoinEvent;
import com.zennerix.egg.activity.service.lottery.event.LotteryShowEvent;
import com.zennerix.egg.domain.lottery.LotteryCounterMapper;
import com.zennerix.egg.entity.lottery.LotteryCounterEntity;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import java.util.Date;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class LotteryStatisticsServiceImpl implements LotteryStatisticsService, ApplicationContextAware {

    private final LotteryCounterMapper lotteryCounterMapper;
    private final SequenceCreater sequenceCreater;

    /**
     * Spring fills this through setApplicationContext during bean initialisation, and post reads
     * it, so post only works on the managed bean.
     */
    private ApplicationContext applicationContext;

    @Autowired
    public LotteryStatisticsServiceImpl(LotteryCounterMapper lotteryCounterMapper,
                                        SequenceCreater sequenceCreater) {
        this.lotteryCounterMapper = lotteryCounterMapper;
        this.sequenceCreater = sequenceCreater;
    }

    @Override
    public void post(LotteryEvent event) {
        // Spring routes the event to every listener whose parameter type the event matches, such
        // as the three methods below for their own event types.
        applicationContext.publishEvent(event);
    }

    @EventListener
    @Async
    @Override
    public void addLotteryShow(LotteryShowEvent event) {
        // The entity carries only the lottery id, the phase id and 1 in the show field, so the
        // selective update leaves the other counter columns out.
        LotteryCounterEntity entity = new LotteryCounterEntity();
        entity.setLotteryId(event.getLotteryId());
        entity.setPhaseId(event.getPhaseId());
        entity.setShowNum(1);
        lotteryCounterMapper.updateByPrimaryKeySelective(entity);
    }

    @EventListener
    @Async
    @Override
    public void addLotteryJoin(LotteryJoinEvent event) {
        LotteryCounterEntity entity = new LotteryCounterEntity();
        entity.setLotteryId(event.getLotteryId());
        entity.setPhaseId(event.getPhaseId());
        entity.setJoinNum(1);
        lotteryCounterMapper.updateByPrimaryKeySelective(entity);
    }

    @EventListener
    @Async
    @Override
    public void addLotteryFollow(LotteryFollowEvent event) {
        LotteryCounterEntity entity = new LotteryCounterEntity();
        entity.setLotteryId(event.getLotteryId());
        entity.setPhaseId(event.getPhaseId());
        entity.setFunsNum(1);
        lotteryCounterMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public void setup(Long lotteryId, Long phaseId) {
        // This must run once per phase before any event arrives, because the three listeners only
        // update the row and never insert it.
        LotteryCounterEntity entity = new LotteryCounterEntity();
        entity.setId(sequenceCreater.nextLongId());
        entity.setLotteryId(lotteryId);
        entity.setPhaseId(phaseId);
        entity.setFunsNum(0);
        entity.setShowNum(0);
        entity.setJoinNum(0);
        entity.setCreateTime(new Date());
        lotteryCounterMapper.insert(entity);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

}
