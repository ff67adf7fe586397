package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.UserRegisterLogEntity;
import org.apache.ibatis.annotations.Mapper;

/**
 * 用户注册日志
 */
@Mapper
public interface UserRegisterLogMapper extends BaseMapper<UserRegisterLogEntity> {
}
