/*
 * MyBatis mapper for participation counters, read per lottery across all its phases or per single
 * phase, and stored as LotteryCounterEntity rows.
 */
package com.zennerix.egg.domain.lottery;

import com.zennerix.egg.entity.lottery.LotteryCountNumEntity;
import com.zennerix.egg.entity.lottery.LotteryCounterEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LotteryCounterMapper {

    int insert(LotteryCounterEntity record);

    /**
     * The primary key passed here is a user id, and the lookup returns one entity rather than a
     * list.
     */
    LotteryCounterEntity selectByPrimaryKey(Long userId);

    int updateByPrimaryKeySelective(LotteryCounterEntity record);

    /**
     * 查询当前抽奖的所有期数的参与人数
     * @param lotteryId
     * @return
     */
    LotteryCountNumEntity countLotteryNum(Long lotteryId);

    /**
     * 查询当前期的参与人数、参与指数
     * @param phaseId
     * @return
     */
    LotteryCounterEntity  countPhaseNum(Long phaseId);
}
