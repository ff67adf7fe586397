package com.zennerix.egg.domain.lottery;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.egg.dto.lottery.LotteryCoreInfoDTO;
import com.zennerix.egg.dto.lottery.LotteryOverviewDTO;
import com.zennerix.egg.entity.lottery.LotteryEntity;
import com.zennerix.egg.param.lottery.LotteryManageParam;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 抽奖活动信息Mapper
 */
@Mapper
public interface LotteryMapper {

    /**
     * @param lotteryId
     * @return int
     * @Description: 根据ID删除记录
     */
    int deleteByPrimaryKey(Long lotteryId);

    /**
     * @param record
     * @return int
     * @Description: 插入抽奖信息
     */
    int insert(LotteryEntity record);

    /**
     * @param lotteryId
     * @Description:根据id查询参数
     */
    LotteryEntity selectByPrimaryKey(Long lotteryId);

    /**
     * @param record
     * @return int
     * @Description: 根据ID更新
     */
    int updateByPrimaryKeySelective(LotteryEntity record);

    /**
     * 删除最后一期
     *
     * @param lotteryId
     * @return
     */
    int removeLastPhase(Long lotteryId);

    /**
     * 删除活动记录
     * @param lottery
     * @return
     */
    int remove(LotteryEntity lottery);

    /**
     * 后台分页查询抽奖列表
     *
     * @param page
     * @param param
     * @return
     */
    IPage<LotteryOverviewDTO> queryByPage(@Param("page") Page<LotteryOverviewDTO> page,
                                          @Param("param") LotteryManageParam param);

    /**
     * 获取抽奖的主要信息
     * @param lotteryId
     * @return
     */
    LotteryCoreInfoDTO getLotteryInfo(Long lotteryId);

    /**
     * 获取等待开始的抽奖
     * @return
     */
    List<Long> queryWaitingList();
}
