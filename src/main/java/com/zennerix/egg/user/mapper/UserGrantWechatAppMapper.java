package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.UserGrantWechatAppEntity;
import org.apache.ibatis.annotations.Mapper;

/**
 * 用户微信授权
 */
@Mapper
public interface UserGrantWechatAppMapper extends BaseMapper<UserGrantWechatAppEntity> {
}
