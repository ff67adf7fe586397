/*
 * MyBatis mapper for UserMedalInfoEntity rows: primary-key CRUD plus getAllAchievementMedalInfo,
 * which takes no argument and returns the matching rows as a list, empty when none match.
 */
package com.zennerix.egg.user.mapper.medal;

import com.zennerix.egg.user.model.entity.medal.UserMedalInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserMedalInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(UserMedalInfoEntity record);

    int insertSelective(UserMedalInfoEntity record);

    UserMedalInfoEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserMedalInfoEntity record);

    int updateByPrimaryKey(UserMedalInfoEntity record);


    /**
     * 查询全部成就勋章
     * @return
     */
    List<UserMedalInfoEntity> getAllAchievementMedalInfo();
}
