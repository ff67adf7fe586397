/*
 * MyBatis mapper for per-user medal counter rows. Besides primary-key CRUD, it reads a user's row
 * with selectByUserId, which returns a single entity, and writes through changeCount, which passes
 * a type string with operatorType and operatorNum, and replaceSignCount, which passes a Long
 * signCount.
 */
package com.zennerix.egg.user.mapper.medal;

import com.zennerix.egg.user.model.entity.medal.UserMedalCounterInfoEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserMedalCounterInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(UserMedalCounterInfoEntity record);

    int insertSelective(UserMedalCounterInfoEntity record);

    UserMedalCounterInfoEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserMedalCounterInfoEntity record);

    /**
     * The write methods return the number of rows affected, so 0 means no row matched.
     */
    int updateByPrimaryKey(UserMedalCounterInfoEntity record);

    /**
     *  根据用户id 查询用户计数信息
     * @param userId
     * @return
     */
    UserMedalCounterInfoEntity selectByUserId(@Param("userId") Long userId);

    /**
     *  根据用户id 修改用户计数信息
     * @param userId
     * @return
     */
    int changeCount(@Param("userId") Long userId, @Param("type") String type, @Param("operatorType") Integer operatorType, @Param("operatorNum") Integer operatorNum);

    /**
     * 更新累计签到天数
     * @param userId
     * @param signCount
     * @return
     */
    int replaceSignCount(@Param("userId") Long userId, @Param("signCount") Long signCount);
}
