/*
 * MyBatis mapper for UserRoleBean rows: primary-key CRUD, getUserRoles listing a user's roles, and
 * removeUserRole taking a user id and role code; the statement sees the @Param names userId and
 * roleCode, not the Java parameter names.
 */
package com.zennerix.egg.user.mapper.auth;

import com.zennerix.egg.user.model.vo.auth.UserRoleBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserRoleMapper {

    int deleteByPrimaryKey(Long id);

    int insert(UserRoleBean record);

    int insertSelective(UserRoleBean record);

    UserRoleBean selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserRoleBean record);

    int updateByPrimaryKey(UserRoleBean record);

    /**
     * 获取用户角色
     * @param UserId
     * @return
     */
    List<UserRoleBean> getUserRoles(Long UserId);


    /**
     * 移除角色
     * @param UserId
     * @param roleCode
     * @return
     */
    int removeUserRole(@Param("userId") Long UserId, @Param("roleCode") String roleCode);
}
