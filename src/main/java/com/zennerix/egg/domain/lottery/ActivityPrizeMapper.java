/*
 * MyBatis mapper for prize records keyed by a Long id, plus a paged winner listing for admin
 * screens and single-prize look-ups by winner id or by verification code.
 */
package com.zennerix.egg.domain.lottery;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.egg.dto.lottery.ActivityPrizeInfoDTO;
import com.zennerix.egg.dto.lottery.LotteryWinnerManageDTO;
import com.zennerix.egg.entity.lottery.ActivityPrizeEntity;
import com.zennerix.egg.param.lottery.LotteryWinnerManagePageParam;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 活动奖品记录
 */
@Mapper
public interface ActivityPrizeMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ActivityPrizeEntity record);

    ActivityPrizeEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ActivityPrizeEntity record);

    IPage<LotteryWinnerManageDTO> selectByPage(@Param("page")Page<LotteryWinnerManageDTO> page,@Param("param")LotteryWinnerManagePageParam param);

    /**
     * 根据中奖记录获取中奖信息
     * @param winnerId
     * @return
     */
    ActivityPrizeEntity getPrizeInfoByWinnerId(@Param("winnerId")Long winnerId);

    /**
     * 根据核销码查询奖品信息
     * @param verificationCode
     * @return
     */
    ActivityPrizeInfoDTO getPrizeByCode(String verificationCode);
}
