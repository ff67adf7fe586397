package com.zennerix.egg.service.facade;

import com.zennerix.egg.facade.dto.LocationDetailDTO;

/**
 * 地域相关服务
 */
public interface LocationFacadeService {

    /**
     * 根据地域代码获取地域详情
     */
    LocationDetailDTO getLocationDetailByCode(String locationCode);

}
