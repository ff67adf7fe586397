package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import org.apache.ibatis.annotations.Mapper;

/**
 * 用户定位信息
 */
@Mapper
public interface UserLocationMapper extends BaseMapper<UserLocationEntity> {
}
