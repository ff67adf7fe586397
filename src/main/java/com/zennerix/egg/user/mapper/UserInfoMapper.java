package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import org.apache.ibatis.annotations.Mapper;

/**
 * 用户基础信息
 */
@Mapper
public interface UserInfoMapper extends BaseMapper<UserInfoEntity> {
}
