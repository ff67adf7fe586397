/*
 * MyBatis mapper for UserRoleAuthBean rows: primary-key CRUD plus queryByCode, which lists every
 * matching row for one code string, with the single unannotated argument bound directly as the
 * parameter.
 */
package com.zennerix.egg.user.mapper.auth;

import com.zennerix.egg.user.model.vo.auth.UserRoleAuthBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserRoleAuthMapper {

    int deleteByPrimaryKey(Long id);

    int insert(UserRoleAuthBean record);

    int insertSelective(UserRoleAuthBean record);

    UserRoleAuthBean selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserRoleAuthBean record);

    int updateByPrimaryKey(UserRoleAuthBean record);

    /**
     * 通过角色code获取开通的特权
     * @param code 角色code
     * @return
     */
    List<UserRoleAuthBean> queryByCode(String code);
}
