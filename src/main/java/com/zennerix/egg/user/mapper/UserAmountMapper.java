package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.model.vo.UserAmount;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserAmountMapper {
    /**
     * Inserts only the non-null fields of the account row.
     */
    int insertSelective(UserAmount userAmount);

    /**
     * 更新用户的金币及零钱余额
     * @param userId
     * @param type
     * @param gold
     * @param coin
     * @return
     */
    int updateUserAmount(@Param("userId") Long userId, @Param("type") int type, @Param("gold") BigDecimal gold, @Param("coin") BigDecimal coin);
    /**
     * Returns the account row id for a user, or null when the user has no account row.
     */
    Long getIdByUserId(Long userId);

    /**
     * 根据用户id获取用户账户信息
     * @param userId
     * @return
     */
    UserAmount selectByUserId(@Param("userId") Long userId);
}
