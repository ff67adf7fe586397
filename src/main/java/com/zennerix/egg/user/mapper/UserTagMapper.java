/*
 * MyBatis mapper for UserTag rows: primary-key insert, select, update and delete, plus per-user
 * delete and lookup; each method runs the mapped statement of the same name.
 */
package com.zennerix.egg.user.mapper;

import com.zennerix.egg.user.model.vo.UserTag;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserTagMapper {
    int deleteByPrimaryKey(Long id);

    int deleteByUserId(Long userId);

    int insert(UserTag record);

    int insertSelective(UserTag record);

    UserTag selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserTag record);

    int updateByPrimaryKey(UserTag record);

    List<UserTag> selectByUserId(@Param("userId") Long userId);

    //查询标签最小排序值
    int selectMixOrderByUserId(@Param("userId") Long userId);
}
