package com.zennerix.egg.user.location;

import com.zennerix.egg.user.constant.UserLocationTypeEnum;
import com.zennerix.egg.user.model.dto.location.LocationSwitchDTO;
import com.zennerix.egg.user.model.entity.UserLocationEntity;
import com.zennerix.egg.user.model.param.UserHomeTownParam;
import com.zennerix.egg.user.model.param.location.LocationSwitchParam;

/**
 * 用户定位相关操作
 */
public interface UserLocationService {

    /**
     * 查询用户的位置信息
     * @param userId
     * @return
     */
    UserLocationEntity getUserLocationByUserId(Long userId);

    /**
     * 录入或更新用户籍贯信息
     * @param homeTownParam
     * @return
     */
    int updateUserHometownInfo(UserHomeTownParam homeTownParam);


    /**
     * 录入或更新用户定位信息
     * @param userId
     * @param value
     * @return
     */
    int updateUserLocationInfo(Long userId, String value, String lastGeocode, UserLocationTypeEnum valueType);


    /**
     * 更新用户的LocationEntity
     * @param userId
     * @param entity
     * @return
     */
    int updateUserLocationInfo(Long userId, UserLocationEntity entity);

    /**
     * 各业务线的定位接口
     * 选择定位逻辑
     * @param param
     * @return
     */
    LocationSwitchDTO locationSwitch(LocationSwitchParam param);



}
