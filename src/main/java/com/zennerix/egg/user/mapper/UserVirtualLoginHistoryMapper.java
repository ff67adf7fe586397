/*
 * MyBatis mapper giving only primary-key insert, select, update and delete for
 * UserVirtualLoginHistory records; the int-returning methods report how many rows were affected.
 */
package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.model.vo.UserVirtualLoginHistory;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserVirtualLoginHistoryMapper {
    int deleteByPrimaryKey(Long id);

    int insert(UserVirtualLoginHistory record);

    int insertSelective(UserVirtualLoginHistory record);

    UserVirtualLoginHistory selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserVirtualLoginHistory record);

    int updateByPrimaryKey(UserVirtualLoginHistory record);
}
