package com.zennerix.egg.domain.lottery;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.egg.dto.lottery.LotteryDetailFacadeDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseCoreInfoDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseDetailDTO;
import com.zennerix.egg.dto.lottery.LotteryPhaseOverviewDTO;
import com.zennerix.egg.entity.lottery.LotteryPhaseEntity;
import com.zennerix.egg.param.lottery.LotteryBasePageParam;
import com.zennerix.egg.param.lottery.LotteryParam;
import com.zennerix.egg.param.lottery.LotteryPhaseDetailParam;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @description: 抽奖期数信息
 */
@Mapper
public interface LotteryPhaseMapper {

    /**
     * @param LotteryPhase
     * @return int
     * @Description: 插入抽奖记录
     */
    int insert(LotteryPhaseEntity LotteryPhase);

    /**
     * Returns null when no phase has this id.
     */
    LotteryPhaseEntity selectById(Long phaseId);

    /**
     * 更新活动最后一期的ID
     *
     * @param lotteryId
     * @param lastPhaseId
     * @return
     */
    int updateLastPhaseId(@Param("lotteryId") Long lotteryId, @Param("lastPhaseId") Long lastPhaseId);

    /**
     * 判断是否还有正在进行的期
     *
     * @param lotteryId
     * @return
     */
    int hasRunningPhase(@Param("lotteryId") Long lotteryId);

    /**
     * 更新参与人数
     *
     * @param phaseId
     * @return
     */
    int addJoinNum(Long phaseId);


    /**
     * @Description: 更新抽奖信息状态
     * @param phaseId
     * @param status
     * @return int
     */
    int updateStatus(@Param("phaseId") Long phaseId, @Param("status") Integer status);

    /**
     * 获取指定活动里面的最大期数
     * @param lotteryId
     * @return
     */
    Integer getMaxPhaseNum(Long lotteryId);

    /**
     * 获取核心信息
     * @param phaseId
     * @return
     */
    LotteryPhaseCoreInfoDTO getCorePhaseInfo(Long phaseId);

    /**
     * 我的发布查询列表
     * @param page
     * @param param
     * @return
     */
    IPage<LotteryPhaseOverviewDTO> queryHistoryPublishList(@Param("page") Page<LotteryPhaseOverviewDTO> page,
                                                           @Param("param") LotteryParam param);

    /**
     * 抽奖大厅正在进行队列
     * @param page
     * @param param
     * @return
     */
    IPage<LotteryPhaseOverviewDTO> queryUnderwayList(@Param("page") Page<LotteryPhaseOverviewDTO> page,
                                                     @Param("param") LotteryBasePageParam param);

    /**
     * 最近开奖队列
     * @param page
     * @param param
     * @return
     */
    IPage<LotteryPhaseOverviewDTO> queryRecentList(@Param("page") Page<LotteryPhaseOverviewDTO> page,
                                                    @Param("param") LotteryBasePageParam param);


    /**
     * 查询历史开奖信息
     * @param param
     * @return
     */
    List<LotteryPhaseOverviewDTO> queryHistoryList(LotteryParam param);

    /**
     * 获取参与人数达到指定人数的期次id，进行虚拟抽奖
     * @param joinNum
     * @return
     */
    List<Long> getVirtualJoinPhase(Integer joinNum);

    /**
     * 查询期详细信息
     * @param param
     * @return
     */
    LotteryPhaseDetailDTO getPhaseDetail(LotteryPhaseDetailParam param);

    /**
     * 获取锁定的正在进行的那期活动
     * @param phaseId
     * @return
     */
    Long getProceedLastPhaseId(Long phaseId);

    /**
     * 获取最近可用的抽奖信息
     * @param areaCode
     * @return
     */
    LotteryDetailFacadeDTO queryLastEnableLotteryInfo(@Param("areaCode") String areaCode);
}
