/*
 * MyBatis mapper with only primary-key CRUD for UserMedalGrantInfoEntity records; each method runs
 * the mapped statement of the same name, and the writes return the affected row count.
 */
package com.zennerix.egg.user.mapper.medal;

import com.zennerix.egg.user.model.entity.medal.UserMedalGrantInfoEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserMedalGrantInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(UserMedalGrantInfoEntity record);

    int insertSelective(UserMedalGrantInfoEntity record);

    UserMedalGrantInfoEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserMedalGrantInfoEntity record);

    int updateByPrimaryKey(UserMedalGrantInfoEntity record);
}
