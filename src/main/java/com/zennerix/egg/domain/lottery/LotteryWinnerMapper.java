package com.zennerix.egg.domain.lottery;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.egg.dto.lottery.LotteryCarouselDTO;
import com.zennerix.egg.dto.lottery.LotteryPosterInfoDTO;
import com.zennerix.egg.dto.lottery.LotteryWinnerDialogDTO;
import com.zennerix.egg.dto.lottery.LotteryWinnerInfoDTO;
import com.zennerix.egg.dto.lottery.LotteryWinnerOverviewDTO;
import com.zennerix.egg.entity.lottery.LotteryWinnerEntity;
import com.zennerix.egg.param.lottery.LotteryBasePageParam;
import com.zennerix.egg.param.lottery.LotteryBaseParam;
import com.zennerix.egg.param.lottery.LotteryWinnerParam;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 中奖信息Mapper
 */
@Mapper
public interface LotteryWinnerMapper {

    /**
     * @param winWorkFlow
     * @return int
     * @Description: 插入中奖流水
     */
    int insert(LotteryWinnerEntity winWorkFlow);

    /**
     * @param id
     * @return LotteryWinnerEntity
     * @Description: 根据ID查询中奖流水
     */
    LotteryWinnerEntity selectByPrimaryKey(Long id);

    /***
     * 根据期数id 获取中奖信息
     * @param phaseId
     * @return
     */
    LotteryWinnerEntity selectByPhaseId(Long phaseId);

    /**
     * @param record
     * @return int
     * @Description: 根据ID更新中奖流水
     */
    int updateByPrimaryKeySelective(LotteryWinnerEntity record);

    /**
     * 查询中奖总数
     * @param param
     * @return
     */
    int countWinner(LotteryBaseParam param);

    /**
     * 最近中奖人信息
     * @param param
     * @return
     */
    List<LotteryCarouselDTO> selectRecentWinnerInfo(LotteryBaseParam param);

    /**
     * 我的中奖分页查询列表
     * @param page
     * @param param
     * @return
     */
    IPage<LotteryWinnerOverviewDTO> myWinnerPhaseList(@Param("page")Page<LotteryWinnerOverviewDTO> page,
                                                      @Param("param")LotteryBasePageParam param);

    /**
     * 获取当前传入的期数中的中奖信息
     * @param param
     * @return
     */
    List<LotteryWinnerInfoDTO> queryWinnerList(LotteryBaseParam param);

    /**
     * 查询用户未领取的中奖信息
     * @param param
     * @return
     */
    LotteryWinnerDialogDTO getUserUnReceiveInfo(LotteryBaseParam param);

    /**
     * 获取海报中奖信息
     * @param param
     * @return
     */
    LotteryPosterInfoDTO getWinnerPosterInfo(LotteryWinnerParam param);
}
