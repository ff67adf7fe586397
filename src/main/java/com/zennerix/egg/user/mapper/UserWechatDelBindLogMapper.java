package com.zennerix.egg.user.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.egg.user.model.entity.UserWechatDelBindLogEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户微信解绑日志
 */
@Mapper
public interface UserWechatDelBindLogMapper extends BaseMapper<UserWechatDelBindLogEntity> {

    /**
     * 查询最后一次的解绑记录
     * @param userId  用户ID
     * @param unionId 用户的微信unionId
     * @return
     */
    UserWechatDelBindLogEntity getLastDelBindLog(@Param("userId") Long userId, @Param("unionId") String unionId);

}
