/*
 * MyBatis-Plus mapper for ManageUserChatRelationEntity; BaseMapper supplies generic CRUD, and
 * getListByAdminId returns every matching row for one admin id as a list.
 */
package com.zennerix.egg.user.mapper.manage;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.manage.ManageUserChatRelationEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ManageUserChatRelationMapper extends BaseMapper<ManageUserChatRelationEntity> {


    /**
     * 通过管理员ID获取列表
     * @param adminId
     * @return
     */
    List<ManageUserChatRelationEntity> getListByAdminId(Long adminId);
}
