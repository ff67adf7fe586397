package com.zennerix.egg.user.facade.service;

import com.zennerix.egg.user.facade.bo.UserLocationBO;
import com.zennerix.egg.user.facade.bo.UserLocationFullInfoBO;

/**
 * 用户定位接口
 */
public interface UserLocationFacadeService {

    /**
     * 获取用户定位信息
     * @param userId 用户id
     * @return 定位编码和名称
     */
    UserLocationBO getUserLocationInfo(Long userId);

    /**
     * 获取用户完整定位信息
     * @param userId 用户id
     * @return 定位编码、名称和定位类型
     */
    UserLocationFullInfoBO loadUserLocation(Long userId);
}
