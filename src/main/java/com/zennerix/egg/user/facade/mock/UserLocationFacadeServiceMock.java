/*
 * Returns one fixed location, the same constant code and name, from both lookups, so every user
 * resolves to the same place whatever the id.
 */
package com.zennerix.egg.user.facade.mock;

import com.zennerix.egg.user.facade.bo.UserLocationBO;
import com.zennerix.egg.user.facade.bo.UserLocationFullInfoBO;
import com.zennerix.egg.user.facade.service.UserLocationFacadeService;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UserLocationFacadeServiceMock implements UserLocationFacadeService {

    @Override
    public UserLocationBO getUserLocationInfo(Long userId) {
        log.error("获取用户定位服务失败，用户id：{}",userId);
        UserLocationBO userLocationBO = new UserLocationBO();
        userLocationBO.setLocationCode("371100000000");
        userLocationBO.setLocationName("日照");
        return userLocationBO;
    }

    /**
     * Unlike getUserLocationInfo, this builds the full-info object without logging and fills only
     * the code and name; any other fields keep their defaults.
     */
    @Override
    public UserLocationFullInfoBO loadUserLocation(Long userId) {
        UserLocationFullInfoBO locationFullInfoBO = new UserLocationFullInfoBO();
        locationFullInfoBO.setLocationCode("371100000000");
        locationFullInfoBO.setLocationName("日照");
        return locationFullInfoBO;
    }
}
