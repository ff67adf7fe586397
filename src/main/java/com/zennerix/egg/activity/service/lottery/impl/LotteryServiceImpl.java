/*
 * Administers lottery definitions: saving and editing them, enabling and disabling them,
 * soft-deleting them, reading their details with live stock, paging through them, and recording
 * which phase is current. Status changes and edits drive LotteryPhaseService. Enabling resumes the
 * lottery's current phase, or opens a new one once the start time has passed. Disabling cancels
 * the current phase without force, and editing a lottery that already has a phase cancels that
 * phase. LotteryPhaseService is looked up lazily from the Spring context, because it calls back
 * into this service through setLastPhase.
 */
package com.zennerix.egg.activity.service.lottery.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.component.mybatis.dto.PlusPageModelDTO;
import com.zennerix.egg.activity.enums.LotteryStatusEnum;
import com.zennerix.egg.activity.service.lottery.LotteryPhaseService;
import com.zennerix.egg.activity.service.lottery.LotteryService;
import com.zennerix.egg.activity.utils.ValidateUtils;
import com.zennerix.egg.domain.lottery.ActivityAwardMapper;
import com.zennerix.egg.domain.lottery.LotteryAreaMapper;
import com.zennerix.egg.domain.lottery.LotteryMapper;
import com.zennerix.egg.domain.lottery.LotteryPhaseMapper;
import com.zennerix.egg.dto.lottery.LotteryDetailDTO;
import com.zennerix.egg.dto.lottery.LotteryDetailFacadeDTO;
import com.zennerix.egg.dto.lottery.LotteryOverviewDTO;
import com.zennerix.egg.entity.lottery.LotteryAreaEntity;
import com.zennerix.egg.entity.lottery.LotteryAwardEntityWithBLOBs;
import com.zennerix.egg.entity.lottery.LotteryEntity;
import com.zennerix.egg.param.lottery.LotteryChangeStatusParam;
import com.zennerix.egg.param.lottery.LotteryManageParam;
import com.zennerix.egg.param.lottery.LotteryRemoveParam;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.dto.IPageModel;
import com.zennerix.newidea.component.tools.DateUtils;
import com.zennerix.newidea.component.tools.SpringContextHolder;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LotteryServiceImpl implements LotteryService {


    private static final Logger log = LoggerFactory.getLogger(LotteryServiceImpl.class);

    private final LotteryMapper lotteryMapper;
    private final LotteryPhaseMapper lotteryPhaseMapper;
    private final LotteryAreaMapper lotteryAreaMapper;
    private final ActivityAwardMapper activityAwardMapper;
    /**
     * Not final and not set by the constructor; getLotteryPhaseService fills it on first use.
     */
    private LotteryPhaseService lotteryPhaseService;
    private final SequenceCreater sequenceCreater;

    @Autowired
    public LotteryServiceImpl(LotteryMapper lotteryMapper,
                              LotteryAreaMapper lotteryAreaMapper,
                              SequenceCreater sequenceCreater,
                              LotteryPhaseMapper lotteryPhaseMapper,
                              ActivityAwardMapper activityAwardMapper) {
        this.lotteryMapper = lotteryMapper;
        this.lotteryAreaMapper = lotteryAreaMapper;
        this.sequenceCreater = sequenceCreater;
        this.lotteryPhaseMapper = lotteryPhaseMapper;
        this.activityAwardMapper = activityAwardMapper;
    }

    private LotteryPhaseService getLotteryPhaseService(){
        if(lotteryPhaseService == null){
            lotteryPhaseService = SpringContextHolder.getBean(LotteryPhaseService.class);
        }
        return lotteryPhaseService;
    }

    @Override
    public Message changeStatus(LotteryChangeStatusParam param, LotteryStatusEnum status) {
        if(null != status){
            log.info("活动[{}]状态变更,上下架：{},状态变更：{}", param.getLotteryId(), param.getEnable(), status.name());
        }else{
            log.info("活动[{}]状态变更,上下架：{}", param.getLotteryId(), param.getEnable());
        }
        LotteryEntity updateEntity = new LotteryEntity();
        updateEntity.setId(param.getLotteryId());
        updateEntity.setModifyTime(new Date());
        // The stored row supplies the start time and the current phase id that decide both the new
        // status and which phase action follows the update.
        LotteryEntity entity = lotteryMapper.selectByPrimaryKey(param.getLotteryId());
        if(param.getEnable()){
            //是否有效,0-无效,1-生效的
            updateEntity.setEnable(1);
            // Example: a start time earlier than now gives ACTIVED, and a start time still ahead
            // gives UNDER_PLANNING with no phase opened.
            if(DateUtils.before(entity.getStartTime(), new Date())){
                updateEntity.setStatus(LotteryStatusEnum.ACTIVED.getCode());
            }else{
                updateEntity.setStatus(LotteryStatusEnum.UNDER_PLANNING.getCode());
            }
        }else{
            // When disabling, a null status leaves the stored status as it is and only enable is
            // set to 0.
            if(null != status){
                updateEntity.setStatus(status.getCode());
            }
            updateEntity.setEnable(0);
        }
        Message message = Message.build(lotteryMapper.updateByPrimaryKeySelective(updateEntity));
        if(message.isSuccess()){
            if(param.getEnable()){
                // Enable path: an existing current phase is resumed. Otherwise a new phase is
                // created only once the start time has passed, which matches the ACTIVED status
                // just written, and create re-reads the lottery and checks that status.
                if(entity.getCurrentPhaseId() != null){
                    message = getLotteryPhaseService().resume(entity.getId(), entity.getCurrentPhaseId());
                }else if(DateUtils.before(entity.getStartTime(), new Date())){
                    message = getLotteryPhaseService().create(entity.getId());
                }
            }else{
                // Cancels without force, so a phase with real participants refuses. That refusal
                // replaces the message, even though enable has already been set to 0 above.
                message = getLotteryPhaseService().cancel(entity.getId(), entity.getCurrentPhaseId(), false);
            }
        }
        return message;
    }

    @Override
    public Message remove(LotteryRemoveParam param) {
        LotteryEntity lotteryEntity = lotteryMapper.selectByPrimaryKey(param.getLotteryId());
        // Only an ACTIVED lottery is refused; a lottery in any other status is soft-deleted by
        // setting deleteFlag to 1 along with who deleted it and when.
        if(Objects.equals(LotteryStatusEnum.ACTIVED.getCode(), lotteryEntity.getStatus())){
            return Message.build(false, "上架中的活动不支持删除操作");
        }
        LotteryEntity entity = new LotteryEntity();
        entity.setId(param.getLotteryId());
        entity.setDeleteUserId(param.getCurrentUserId());
        entity.setDeleteFlag(1);
        entity.setDeleteTime(new Date());
        return Message.build(lotteryMapper.remove(entity));
    }

    @Override
    public LotteryDetailDTO get(Long lotteryId) {
        LotteryEntity entity = lotteryMapper.selectByPrimaryKey(lotteryId);
        LotteryAwardEntityWithBLOBs awardInfo = activityAwardMapper.selectByPrimaryKey(entity.getAwardId());
        LotteryDetailDTO detailDTO = new LotteryDetailDTO();
        BeanUtils.copyProperties(entity, detailDTO);
        detailDTO.setLotteryId(entity.getId());
        //实时查询奖品库存
        int useStock = awardInfo.getUseStock() == null ? 0 : awardInfo.getUseStock();
        int totalStock = awardInfo.getStock() == null ? 0 : awardInfo.getStock();
        int resultStock = totalStock - useStock;
        //可用库存
        detailDTO.setStock(Math.max(resultStock, 0));
        detailDTO.setAwardTitle(awardInfo.getTitle());
        return detailDTO;
    }

    @Override
    public Message setLastPhase(Long lotteryId, Long lastPhaseId,Integer lastPhaseNum) {
        LotteryEntity updateEntity = new LotteryEntity();
        updateEntity.setId(lotteryId);
        updateEntity.setCurrentPhaseId(lastPhaseId);
        updateEntity.setCurrentPhaseNum(lastPhaseNum);
        // A null phase id goes to removeLastPhase instead of the selective update; the entity
        // built above is used only when the id is not null.
        if(null == lastPhaseId){
            return Message.build(lotteryMapper.removeLastPhase(lotteryId));
        }
        return Message.build(lotteryMapper.updateByPrimaryKeySelective(updateEntity));
    }

    @Override
    public Message saveOrUpdate(LotteryDetailDTO param){
        LotteryEntity entity = new LotteryEntity();
        BeanUtils.copyProperties(param, entity);
        entity.setId(param.getLotteryId());

        //保存后默认设置为无效,需要再手动启用
        entity.setEnable(0);
        entity.setGlobalFlag(1);
        // Every save, including an edit of a live lottery, resets the status to UNDER_PLANNING, so
        // the lottery must be enabled again through changeStatus.
        entity.setStatus(LotteryStatusEnum.UNDER_PLANNING.getCode());
        // Validation runs after the forced fields are set. The first error message found is
        // returned and nothing is written.
        String errorMsg = ValidateUtils.fastValid(entity);
        if (null != errorMsg) {
            return Message.build(false, errorMsg);
        }
        Message message = check(entity);
        if (!message.isSuccess()) {
            return message;
        }
        int result;
        // A null lotteryId means insert. currentPhaseNum starts at 0, so the first phase create
        // opens is phase 1.
        if (null == param.getLotteryId()) {
            entity.setId(sequenceCreater.nextLongId());
            entity.setCreateTime(new Date());
            entity.setCreator(param.getCurrentUserId());
            entity.setDeleteFlag(0);
            entity.setCurrentPhaseNum(0);
            result = lotteryMapper.insert(entity);
        } else {
            LotteryEntity existsLottery = lotteryMapper.selectByPrimaryKey(param.getLotteryId());
            //活动已经开启,取消当前期数
            if(null != existsLottery.getCurrentPhaseId()){
                // The cancel result is ignored. With force false, a phase that has real
                // participants stays in place while the lottery update still goes ahead.
                getLotteryPhaseService().cancel(entity.getId(), existsLottery.getCurrentPhaseId(), false);
            }
            entity.setModifyTime(new Date());
            result = lotteryMapper.updateByPrimaryKeySelective(entity);
        }
        // The lottery's area rows are deleted on every save and rebuilt only when globalFlag is 0.
        lotteryAreaMapper.removeByLotteryId(entity.getId());
        if (Objects.equals(entity.getGlobalFlag(), 0)) {
            saveAreaInfo(entity.getId(), param);
        }
        return Message.build(result);
    }
    
    /**
     * Refuses only when both actualFlag and virtualFlag equal 0; a null in either flag passes.
     */
    private Message check(LotteryEntity entity) {
        if (Objects.equals(entity.getActualFlag(), 0)
                && Objects.equals(entity.getVirtualFlag(), 0)) {
            return Message.build(false, "马甲号中奖的活动必须允许马甲号参与");
        }
        return Message.build();
    }

    private void saveAreaInfo(Long lotteryId, LotteryDetailDTO param) {
        if (StringUtils.isNotBlank(param.getAreaCodeStr())) {
            // Example: " 110000, 120000" is split into two codes, which are trimmed to "110000"
            // and "120000". An empty segment such as the middle of "a,,b" is still inserted, as an
            // empty code.
            String[] areaCodeList = param.getAreaCodeStr().split(",");
            for (String areaCode : areaCodeList) {
                LotteryAreaEntity entity = new LotteryAreaEntity();
                entity.setId(sequenceCreater.nextLongId());
                entity.setLotteryId(lotteryId);
                entity.setAreaCode(areaCode.trim());
                lotteryAreaMapper.insert(entity);
            }
        }
    }

    @Override
    public IPageModel<LotteryOverviewDTO> query(LotteryManageParam param) {
        // Builds the page from the page number and size taken from the request.
        Page<LotteryOverviewDTO> page = new Page<>(param.getPageNum(), param.getPageSize());
        return PlusPageModelDTO.build(lotteryMapper.queryByPage(page, param));
    }

    @Override
    public LotteryDetailFacadeDTO queryLastEnableLotteryInfo(String areaCode){
        // The query lives on the phase mapper, but its result describes a lottery for the given
        // area code.
        return lotteryPhaseMapper.queryLastEnableLotteryInfo(areaCode);
    }

}
