package com.zennerix.egg.service.facade.service;

import com.zennerix.egg.facade.dto.LocationDetailDTO;

/**
 * Facade for looking up location details by a location code.
 */
public interface LocationFacadeService {
    /**
     * 描述：获取位置详细信息
     * @param code 位置代码
     * @return 位置详情
     */
    LocationDetailDTO getLocationDetailByCode(String code);
}
