package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.UserAccountEntity;
import org.apache.ibatis.annotations.Mapper;

/**
 * 用户账户信息
 */
@Mapper
public interface UserAccountMapper extends BaseMapper<UserAccountEntity> {
}
