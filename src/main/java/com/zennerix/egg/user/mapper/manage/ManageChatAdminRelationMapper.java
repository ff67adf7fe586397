/*
 * MyBatis-Plus mapper for ManageChatAdminRelationEntity, inheriting BaseMapper's generic CRUD and
 * adding getRelationInfo, which returns one entity by id.
 */
package com.zennerix.egg.user.mapper.manage;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.manage.ManageChatAdminRelationEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ManageChatAdminRelationMapper extends BaseMapper<ManageChatAdminRelationEntity> {

    ManageChatAdminRelationEntity getRelationInfo(Long id);
}
