/*
 * MyBatis mapper with only primary-key insert, select, update and delete for UserAuthUrlBean
 * records; the write methods return the affected row count.
 */
package com.zennerix.egg.user.mapper.auth;

import com.zennerix.egg.user.model.vo.auth.UserAuthUrlBean;

import org.apache.ibatis.annotations.Mapper;

/**
 * 功能权限接口
 *
 * */
@Mapper
public interface UserAuthUrlMapper {

    int deleteByPrimaryKey(Long id);

    int insert(UserAuthUrlBean record);

    int insertSelective(UserAuthUrlBean record);

    UserAuthUrlBean selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserAuthUrlBean record);

    int updateByPrimaryKey(UserAuthUrlBean record);

}
