package com.zennerix.egg.activity.service.lottery;

import com.zennerix.egg.dto.lottery.LotteryParticipatorDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseOverviewDTO;
import com.zennerix.egg.dto.lottery.LotteryWinnerCarouselDTO;
import com.zennerix.egg.dto.lottery.LotteryWinnerInfoDTO;
import com.zennerix.egg.dto.lottery.LotteryWinnerOverviewDTO;
import com.zennerix.egg.param.lottery.LotteryBasePageParam;
import com.zennerix.egg.param.lottery.LotteryBaseParam;
import com.zennerix.egg.param.lottery.LotteryParam;
import com.zennerix.egg.param.lottery.LotteryParticipatorPageParam;
import com.zennerix.newidea.component.dto.IPageModel;
import java.util.List;

/**
 * 抽奖列表
 */
public interface LotteryListCompositeService {

    /**
     * 我的发布
     */
    IPageModel<LotteryPhaseOverviewDTO> historyPublishList(LotteryParam param);

    /**
     * 正在进行
     */
    IPageModel<LotteryPhaseOverviewDTO> underwayList(LotteryBasePageParam param);

    /**
     * 最近开奖
     */
    IPageModel<LotteryPhaseOverviewDTO> recentList(LotteryBasePageParam param);

    /**
     * 历史开奖
     */
    List<LotteryPhaseOverviewDTO> historyList(LotteryParam param);

    /**
     * 我参与的
     */
    IPageModel<LotteryPhaseOverviewDTO> myJoinPhaseList(LotteryBasePageParam param);

    /**
     * 中奖轮播
     */
    LotteryWinnerCarouselDTO lotteryCarousel(LotteryBaseParam param);

    /**
     * 参与记录
     */
    IPageModel<LotteryParticipatorDTO> joinRecordList(LotteryParticipatorPageParam param);

    /**
     * 我的中奖
     */
    IPageModel<LotteryWinnerOverviewDTO> myWinnerPhaseList(LotteryBasePageParam param);

    /**
     * 期数中的中奖信息
     */
    List<LotteryWinnerInfoDTO> queryWinnerList(LotteryBaseParam param);
}
