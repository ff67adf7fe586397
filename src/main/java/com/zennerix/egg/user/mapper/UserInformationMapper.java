package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.UserInformationEntity;
import org.apache.ibatis.annotations.Mapper;

/**
 * 用户资料
 */
@Mapper
public interface UserInformationMapper extends BaseMapper<UserInformationEntity> {
}
