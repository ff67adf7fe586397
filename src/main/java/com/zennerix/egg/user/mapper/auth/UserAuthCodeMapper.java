/*
 * MyBatis mapper for UserAuthCodeBean rows: primary-key CRUD plus queryByUserId, which returns one
 * bean, so its statement must match at most one row per user or MyBatis throws.
 */
package com.zennerix.egg.user.mapper.auth;

import com.zennerix.egg.user.model.vo.auth.UserAuthCodeBean;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserAuthCodeMapper {

    int deleteByPrimaryKey(Long id);

    int insert(UserAuthCodeBean record);

    int insertSelective(UserAuthCodeBean record);

    UserAuthCodeBean selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserAuthCodeBean record);

    int updateByPrimaryKey(UserAuthCodeBean record);

    /**
     * 查看用户特权信息
     * @param userId 用户ID
     * @return
     */
    UserAuthCodeBean queryByUserId(Long userId);

}
