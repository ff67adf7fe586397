package com.zennerix.egg.activity.service.lottery.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.component.mybatis.dto.PlusPageModelDTO;
import com.zennerix.egg.activity.service.lottery.LotteryListCompositeService;
import com.zennerix.egg.activity.service.lottery.cache.LotteryCacheManage;
import com.zennerix.egg.domain.lottery.LotteryParticipatorMapper;
import com.zennerix.egg.domain.lottery.LotteryPhaseMapper;
import com.zennerix.egg.domain.lottery.LotteryWinnerMapper;
import com.zennerix.egg.dto.lottery.LotteryCarouselDTO;
import com.zennerix.egg.dto.lottery.LotteryParticipatorDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseBaseInfoDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseOverviewDTO;
import com.zennerix.egg.dto.lottery.LotteryWinnerCarouselDTO;
import com.zennerix.egg.dto.lottery.LotteryWinnerInfoDTO;
import com.zennerix.egg.dto.lottery.LotteryWinnerOverviewDTO;
import com.zennerix.egg.param.lottery.LotteryBasePageParam;
import com.zennerix.egg.param.lottery.LotteryBaseParam;
import com.zennerix.egg.param.lottery.LotteryParam;
import com.zennerix.egg.param.lottery.LotteryParticipatorPageParam;
import com.zennerix.newidea.component.dto.IPageModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 抽奖列表相关处理类。
 */
@Service
public class LotteryListCompositeServiceImpl implements LotteryListCompositeService {

    private final LotteryPhaseMapper lotteryPhaseMapper;

    private final LotteryWinnerMapper lotteryWinnerMapper;

    private final LotteryParticipatorMapper lotteryParticipatorMapper;

    private final LotteryCacheManage lotteryCacheManage;

    public LotteryListCompositeServiceImpl(LotteryPhaseMapper lotteryPhaseMapper,
                                           LotteryCacheManage lotteryCacheManage,
                                           LotteryParticipatorMapper lotteryParticipatorMapper,
                                           LotteryWinnerMapper lotteryWinnerMapper) {
        this.lotteryPhaseMapper = lotteryPhaseMapper;
        this.lotteryCacheManage = lotteryCacheManage;
        this.lotteryParticipatorMapper = lotteryParticipatorMapper;
        this.lotteryWinnerMapper = lotteryWinnerMapper;
    }

    @Override
    public IPageModel<LotteryPhaseOverviewDTO> historyPublishList(LotteryParam param) {
        // The page number and size are read from the boxed values, so both must be non-null in the
        // request.
        Page<LotteryPhaseOverviewDTO> page = new Page<>(param.getPageNum().intValue(), param.getPageSize().intValue());
        PlusPageModelDTO<LotteryPhaseOverviewDTO> modelDTO = PlusPageModelDTO
                .build(lotteryPhaseMapper.queryHistoryPublishList(page, param));
        // Join counts are filled before masking. Both steps change the same DTOs returned by the
        // mapper.
        fillJoinTimes(modelDTO.getList(), param.getUserId());
        for (LotteryPhaseOverviewDTO dto : modelDTO.getList()) {
            maskDtoPhone(dto);
        }
        return modelDTO;
    }

    @Override
    public IPageModel<LotteryPhaseOverviewDTO> underwayList(LotteryBasePageParam param) {
        Page<LotteryPhaseOverviewDTO> page = new Page<>(param.getPageNum().intValue(), param.getPageSize().intValue());
        PlusPageModelDTO<LotteryPhaseOverviewDTO> underwayPageInfo =
                PlusPageModelDTO.build(lotteryPhaseMapper.queryUnderwayList(page, param));
        // Unlike the other phase lists, this one does not mask phones.
        fillJoinTimes(underwayPageInfo.getList(), param.getUserId());
        return underwayPageInfo;
    }

    @Override
    public IPageModel<LotteryPhaseOverviewDTO> recentList(LotteryBasePageParam param) {
        Page<LotteryPhaseOverviewDTO> page = new Page<>(param.getPageNum().intValue(), param.getPageSize().intValue());
        PlusPageModelDTO<LotteryPhaseOverviewDTO> recentPageInfo =
                PlusPageModelDTO.build(lotteryPhaseMapper.queryRecentList(page, param));
        fillJoinTimes(recentPageInfo.getList(), param.getUserId());
        for (LotteryPhaseOverviewDTO dto : recentPageInfo.getList()) {
            maskDtoPhone(dto);
        }
        return recentPageInfo;
    }

    @Override
    public List<LotteryPhaseOverviewDTO> historyList(LotteryParam param) {
        // This list is not paged and returns every row the mapper query selects. Winner phones are
        // still masked.
        List<LotteryPhaseOverviewDTO> historyList = lotteryPhaseMapper.queryHistoryList(param);
        for(LotteryPhaseOverviewDTO dto:historyList){
            maskDtoPhone(dto);
        }
        return historyList;
    }

    @Override
    public IPageModel<LotteryPhaseOverviewDTO> myJoinPhaseList(LotteryBasePageParam param) {
        Page<LotteryPhaseOverviewDTO> page = new Page<>(param.getPageNum().intValue(), param.getPageSize().intValue());
        PlusPageModelDTO<LotteryPhaseOverviewDTO> myJoinPhasePageInfo = PlusPageModelDTO
                .build(lotteryParticipatorMapper.queryMyJoinPhaseQueryList(page, param.getAreaCode(), param.getUserId()));
        fillJoinTimes(myJoinPhasePageInfo.getList(), param.getUserId());
        for(LotteryPhaseOverviewDTO dto : myJoinPhasePageInfo.getList()){
            maskDtoPhone(dto);
        }
        return myJoinPhasePageInfo;
    }

    @Override
    public LotteryWinnerCarouselDTO lotteryCarousel(LotteryBaseParam param) {
        List<LotteryCarouselDTO> recentWinnerInfoList = lotteryWinnerMapper.selectRecentWinnerInfo(param);
        // Comes from a separate count query, so it can differ from the size of the carousel list.
        int winnerNum = lotteryWinnerMapper.countWinner(param);
        LotteryWinnerCarouselDTO resultDTO = new LotteryWinnerCarouselDTO();
        resultDTO.setWinnerNum(winnerNum);
        // Callers always get a non-null carousel list, even when nobody has won yet.
        if (CollectionUtils.isEmpty(recentWinnerInfoList)) {
            resultDTO.setCarouselList(Collections.emptyList());
        } else {
            resultDTO.setCarouselList(recentWinnerInfoList);
        }
        return resultDTO;
    }

    @Override
    public IPageModel<LotteryParticipatorDTO> joinRecordList(LotteryParticipatorPageParam param) {
        Page<LotteryParticipatorDTO> page = new Page(param.getPageNum(), param.getPageSize());
        // Returned straight from the mapper, with no join counts filled and no phones masked.
        return PlusPageModelDTO.build(lotteryParticipatorMapper.joinRecordList(page, param));
    }

    @Override
    public IPageModel<LotteryWinnerOverviewDTO> myWinnerPhaseList(LotteryBasePageParam param) {
        Page<LotteryWinnerOverviewDTO> page = new Page<>(param.getPageNum(), param.getPageSize());
        return PlusPageModelDTO.build(lotteryWinnerMapper.myWinnerPhaseList(page, param));
    }

    @Override
    public List<LotteryWinnerInfoDTO> queryWinnerList(LotteryBaseParam param) {
        return lotteryWinnerMapper.queryWinnerList(param);
    }

    /**
     * Sets freeTimes and joinTimes for the current user on each phase in the list, changing the
     * items in place.
     */
    private void fillJoinTimes(List<LotteryPhaseOverviewDTO> phaseOverviewDTOList, Long currentUserId) {
        // Anonymous callers get the list as is, with freeTimes and joinTimes left unset.
        if (null == currentUserId) {
            return;
        }
        List<Long> phaseIds = phaseOverviewDTOList.stream().map(LotteryPhaseBaseInfoDTO::getPhaseId).collect(Collectors.toList());
        Map<Long, List<String>> myCodes = lotteryCacheManage.getMyCodes(phaseIds, currentUserId);
        // Fetched once for the whole list because the answer depends only on the user. It is
        // unboxed below, so it must be non-null.
        Boolean hasFreeTimes = lotteryCacheManage.hasFreeJoinTime(currentUserId);
        phaseOverviewDTOList.forEach(item -> {
            // Every item gets the same value: 1 if the user still has a free join, otherwise 0.
            item.setFreeTimes(hasFreeTimes ? 1 : 0);
            // joinTimes is the number of codes the user holds in that phase. For example, three
            // codes means a joinTimes of 3. A null map or a missing phase entry gives 0.
            if (myCodes != null && myCodes.get(item.getPhaseId()) != null) {
                List<String> codeList = myCodes.get(item.getPhaseId());
                item.setJoinTimes(codeList.size());
            } else {
                item.setJoinTimes(0);
            }
        });
    }

    /**
     * Masks the winner's phone in place. Phases without a winner, or with a blank phone, are left
     * unchanged.
     */
    private void maskDtoPhone(LotteryPhaseOverviewDTO phaseDTO){
        if(phaseDTO.getWinner()!=null){
            LotteryWinnerInfoDTO winnerInfoDTO = phaseDTO.getWinner();
            if(StringUtils.isNotBlank(winnerInfoDTO.getPhone())){
                winnerInfoDTO.setPhone(com.zennerix.newidea.component.tools.StringUtils.hideMobile(winnerInfoDTO.getPhone()));
            }
        }
    }

}
