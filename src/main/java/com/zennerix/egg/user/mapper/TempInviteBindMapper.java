package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.TempInviteBindEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时邀请关系
 */
@Mapper
public interface TempInviteBindMapper extends BaseMapper<TempInviteBindEntity> {
}
