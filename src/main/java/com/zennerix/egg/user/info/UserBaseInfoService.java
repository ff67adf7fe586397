package com.zennerix.egg.user.info;

import com.zennerix.egg.user.model.dto.UserBaseInfoDTO;
import com.zennerix.egg.user.model.dto.info.UserBriefInfoDTO;
import com.zennerix.egg.user.model.dto.info.UserDetailInfoDTO;

import java.util.List;
import java.util.Map;

/**
 * 用户基本信息
 */
public interface UserBaseInfoService {

    /**
     * 获取用户基础信息
     *
     * @param userIds
     * @return
     */
    List<UserBriefInfoDTO> getUserBriefInfoList(List<Long> userIds);

    /**
     * 获取用户详情列表
     *
     * @param userIds
     * @return
     */
    List<UserDetailInfoDTO> getUserDetailInfoList(List<Long> userIds);

    /**
     * 获取个人中心用户信息
     *
     * @param userId
     * @return
     */
    UserBaseInfoDTO getUserPersonalCenterInfo(Long userId);

    /**
     * 根据条件查询用户基本信息
     * @param userId
     * @return
     */
    UserBriefInfoDTO getSingleUserBriefInfo(Long userId);

    /**
     * 根据条件查询用户详情
     * @param userId
     * @return
     */
    UserDetailInfoDTO getSingleUserDetailInfo(Long userId);

    /**
     * 获取用户简要信息
     *
     * @param userIds
     * @return
     */
    Map<Long, UserBriefInfoDTO> getUserBriefMapInfo(List<Long> userIds);

    /**
     * 获取用户详情信息
     *
     * @param userIds
     * @return
     */
    Map<Long, UserDetailInfoDTO> getUserDetailMapInfo(List<Long> userIds);
}
