/*
 * Manages the lifecycle of one lottery's phases: opening a new phase, cancelling it, finishing it
 * after the draw, and reopening it. create reads the lottery's core info and refuses to run if the
 * lottery is not active or a phase is already running. It then deducts one unit of award stock,
 * and only if that succeeds does it record the phase on the lottery, insert the phase row, point
 * the last-phase id at it and run follow-up setup. cancel, close and resume each change the phase
 * status and either set or clear the lottery's last-phase id; close also clears the lottery's
 * current phase and drops the phase cache. LotteryService is looked up from the Spring context on
 * first use, the same way LotteryServiceImpl looks up this service.
 */
package com.zennerix.egg.activity.service.lottery.impl;

import com.zennerix.egg.activity.enums.LotteryPhaseStatusEnum;
import com.zennerix.egg.activity.enums.LotteryStatusEnum;
import com.zennerix.egg.activity.enums.LotteryUserTypeEnum;
import com.zennerix.egg.activity.service.lottery.LotteryAwardService;
import com.zennerix.egg.activity.service.lottery.LotteryParticipatorService;
import com.zennerix.egg.activity.service.lottery.LotteryPhaseService;
import com.zennerix.egg.activity.service.lottery.LotteryService;
import com.zennerix.egg.activity.service.lottery.LotteryStatisticsService;
import com.zennerix.egg.activity.service.lottery.cache.LotteryCacheManage;
import com.zennerix.egg.domain.lottery.LotteryMapper;
import com.zennerix.egg.domain.lottery.LotteryParticipatorMapper;
import com.zennerix.egg.domain.lottery.LotteryPhaseMapper;
import com.zennerix.egg.dto.lottery.LotteryCoreInfoDTO;
import com.zennerix.egg.entity.lottery.LotteryPhaseEntity;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.tools.SpringContextHolder;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import java.util.Date;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 夺宝期数相关
 */
@Service
public class LotteryPhaseServiceImpl implements LotteryPhaseService {


    private static final Logger log = LoggerFactory.getLogger(LotteryPhaseServiceImpl.class);
    private final LotteryAwardService lotteryAwardService;
    /**
     * Not final and not set by the constructor; getLotteryService fills it on first use.
     */
    private LotteryService lotteryService;
    private final LotteryPhaseMapper lotteryPhaseMapper;
    private final SequenceCreater sequenceCreater;
    private final LotteryCacheManage lotteryCacheManage;
    private final LotteryParticipatorMapper lotteryParticipatorMapper;
    private final LotteryMapper lotteryMapper;
    private final LotteryParticipatorService lotteryParticipatorService;
    private final LotteryStatisticsService lotteryStatisticsService;

    @Autowired
    public LotteryPhaseServiceImpl(LotteryAwardService lotteryAwardService,
                                   LotteryPhaseMapper lotteryPhaseMapper,
                                   SequenceCreater sequenceCreater,
                                   LotteryCacheManage lotteryCacheManage,
                                   LotteryParticipatorMapper lotteryParticipatorMapper,
                                   LotteryParticipatorService lotteryParticipatorService,
                                   LotteryMapper lotteryMapper,
                                   LotteryStatisticsService lotteryStatisticsService) {
        this.lotteryAwardService = lotteryAwardService;
        this.lotteryPhaseMapper = lotteryPhaseMapper;
        this.sequenceCreater = sequenceCreater;
        this.lotteryCacheManage = lotteryCacheManage;
        this.lotteryParticipatorMapper = lotteryParticipatorMapper;
        this.lotteryParticipatorService = lotteryParticipatorService;
        this.lotteryMapper = lotteryMapper;
        this.lotteryStatisticsService = lotteryStatisticsService;
    }

    /**
     * Looks up the LotteryService bean on the first call and keeps it in the field for later
     * calls.
     */
    private LotteryService getLotteryService(){
        if(null == lotteryService){
            lotteryService = SpringContextHolder.getBean(LotteryService.class);
        }
        return lotteryService;
    }

    @Override
    public Message create(Long lotteryId){
        log.info("活动[{}]开启新一期的夺宝活动", lotteryId);
        LotteryCoreInfoDTO detailDTO = lotteryMapper.getLotteryInfo(lotteryId);
        // Objects.equals treats a null status as not active, so that lottery is refused as well.
        if(!Objects.equals(detailDTO.getStatus(), LotteryStatusEnum.ACTIVED.getCode())){
            log.info("[{}]活动已下架,无法开启下一期活动", lotteryId);
            return Message.build(false, "活动已下架,无法开启活动");
        }
        //判断是否有正在进行中的期数
        if (lotteryPhaseMapper.hasRunningPhase(lotteryId) > 0) {
            log.info("活动[{}]有正在进行中的期数,无法开启", lotteryId);
            return Message.build(false, "活动有正在进行中的期数,无法开启");
        }
        // The id is taken before the stock deduction, so if the deduction fails the id is simply
        // not used.
        Long phaseId = sequenceCreater.nextLongId();
        //期数+1
        Integer currentPhaseNum = detailDTO.getCurrentPhaseNum() + 1;
        //扣减库存
        Message message = lotteryAwardService.changeStock(detailDTO.getAwardId(), -1);
        if (message.isSuccess()) {
            //记录活动状态,当前进行的夺宝期数
            getLotteryService().setLastPhase(lotteryId,phaseId,currentPhaseNum);
            saveNewPhase(detailDTO, phaseId, currentPhaseNum);
            //修改任务对应的最近期数id,后面投注都依赖此期数id
            lotteryPhaseMapper.updateLastPhaseId(lotteryId, phaseId);
            // Runs last, so virtual participants and statistics are attached to a phase row that
            // already exists.
            afterCreate(detailDTO, phaseId, currentPhaseNum);
        }
        log.info("活动[{}]开启结果：{}", lotteryId, message);
        return message;
    }

    /**
     * Adds virtual participants only when virtualFlag is exactly 1; the statistics setup runs for
     * every new phase.
     */
    private void afterCreate(LotteryCoreInfoDTO detailDTO, Long phaseId, Integer currentPhaseNum){
        //如果是虚拟活动则设置补量
        if(Objects.equals(detailDTO.getVirtualFlag(), 1)){
            lotteryParticipatorService.addVirtual(phaseId);
        }
        //统计设置
        lotteryStatisticsService.setup(detailDTO.getLotteryId(), phaseId);
    }

    /**
     * Builds the phase row in GOING status with currentNum 0, and copies targetNum and awardId
     * from the lottery at the moment the phase is created.
     */
    private void saveNewPhase(LotteryCoreInfoDTO detailDTO, Long phaseId, Integer currentPhaseNum){
        LotteryPhaseEntity entity = new LotteryPhaseEntity();
        entity.setId(phaseId);
        entity.setStatus(LotteryPhaseStatusEnum.GOING.getCode());
        entity.setLotteryId(detailDTO.getLotteryId());
        entity.setAwardId(detailDTO.getAwardId());
        entity.setCreateTime(new Date());
        entity.setTargetNum(detailDTO.getTargetNum());
        entity.setCurrentNum(0);
        entity.setPhaseNum(currentPhaseNum);
        lotteryPhaseMapper.insert(entity);
    }


    /**
     * Cancels a phase and clears the lottery's last-phase id. When force is false, a phase with
     * any ACTUAL-type participant is refused. When force is true, the phase is cancelled
     * regardless. The lottery's currentPhaseId and currentPhaseNum are not cleared here.
     */
    @Override
    public Message cancel(Long lotteryId, Long phaseId, boolean force) {
        log.info("活动[{}]的[{}]下架", lotteryId, phaseId);
        //非强制时有真实用户参与,不能关闭当期
        if (!force && lotteryParticipatorMapper.countUserType(phaseId, LotteryUserTypeEnum.ACTUAL.getCode()) > 0) {
            log.info("活动[{}]-[{}]有真实用户参与,无法取消",lotteryId,phaseId);
            return Message.build(false, "活动有真实用户参与,无法取消");
        }
        lotteryPhaseMapper.updateStatus(phaseId, LotteryPhaseStatusEnum.CANCEL.getCode());
        lotteryPhaseMapper.updateLastPhaseId(lotteryId, null);
        return Message.build();
    }

    @Override
    public Message close(Long lotteryId, Long phaseId) {
        log.info("活动[{}]的[{}]完成开奖", lotteryId, phaseId);
        //设置活动状态,当前进行的夺宝期数为null
        getLotteryService().setLastPhase(lotteryId,null,null);
        lotteryPhaseMapper.updateLastPhaseId(lotteryId, null);
        lotteryPhaseMapper.updateStatus(phaseId, LotteryPhaseStatusEnum.FINISH.getCode());
        // The cache is cleared only after the status is set to FINISH.
        lotteryCacheManage.clearPhaseCache(phaseId);
        return Message.build();
    }

    @Override
    public Message resume(Long lotteryId, Long phaseId) {
        log.info("活动[{}]的[{}]重新开启", lotteryId, phaseId);
        // Switches the existing phase row back to GOING and points the last-phase id at it again.
        // Stock and the phase number are not touched, so reopening reuses the row without
        // deducting stock a second time.
        lotteryPhaseMapper.updateStatus(phaseId, LotteryPhaseStatusEnum.GOING.getCode());
        lotteryPhaseMapper.updateLastPhaseId(lotteryId, phaseId);
        return Message.build();
    }
}
