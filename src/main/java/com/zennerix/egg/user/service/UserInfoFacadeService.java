package com.zennerix.egg.user.service;

import com.zennerix.egg.user.bo.UserInfoBO;
import com.zennerix.egg.user.bo.UserStatisticsBO;

import java.util.List;

/**
 * 用户 - 基础信息接口
 */
public interface UserInfoFacadeService {

    /**
     * 根据用户ID查询用户缓存信息
     * @param userId 用户id
     * @return 用户信息
     */
    UserInfoBO selectUserFromCache(Long userId);

    /**
     * 根据用户id列表查询用户信息
     * @param ids 用户ids
     * @return 用户列表
     */
    List<UserInfoBO> selectUserListFromCache(List<Long> ids);

    /**
     * 获取用户统计信息
     * @param userId 用户id
     * @return 用户统计对象 UserStatisticsBO
     */
    UserStatisticsBO getUserStatisticsInfo(Long userId);

    /**
     * 获取用户信息完善状态
     * @param userId 用户id
     * @return 信息完善状态
     */
    Long getInfoCompleteState(Long userId);

}
