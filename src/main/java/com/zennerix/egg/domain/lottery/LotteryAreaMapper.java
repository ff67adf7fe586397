/*
 * MyBatis mapper that adds area rows for a lottery, lists that lottery's area codes as strings and
 * removes them by lottery id.
 */
package com.zennerix.egg.domain.lottery;

import com.zennerix.egg.entity.lottery.LotteryAreaEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LotteryAreaMapper {
    int insert(LotteryAreaEntity record);

    List<String> queryByLotteryId(Long lotteryId);

    int removeByLotteryId(Long lotteryId);
}
