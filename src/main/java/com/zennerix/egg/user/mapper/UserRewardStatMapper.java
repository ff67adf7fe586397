/*
 * MyBatis mapper for user reward statistics rows, looked up by user and by day; MyBatis binds the
 * statements behind these methods at runtime.
 */
package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.model.vo.UserRewardStat;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserRewardStatMapper {

    int insertSelective(UserRewardStat userRewardStat);

    /**
     * 获取用户指定日期的收益
     * @param userId
     * @param date 日期
     * @return
     */
    UserRewardStat selectDailyStat(@Param("userId") Long userId, @Param("date") Date date);

    /**
     * 获取用户昨天的收益
     * @param userId
     * @return
     */
    BigDecimal getRewardGoldYesterday(Long userId);

    /**
     * With a single unannotated parameter, the bound statement can reference userId under any
     * placeholder name.
     */
    UserRewardStat selectRewardDetail(Long userId);

    /**
     * 更新用户的某一项任务收益
     * @param rewardStat
     * @return
     */
    int updateRewardByType(UserRewardStat rewardStat);
}
