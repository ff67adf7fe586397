/*
 * Stub LocationFacadeService that answers every code itself, with no lookup behind it.
 */
package com.zennerix.egg.facade.mock;

import com.zennerix.egg.facade.dto.LocationDetailDTO;
import com.zennerix.egg.facade.service.LocationFacadeService;

/**
 * 地区相关服务
 */
public class LocationFacadeServiceMock implements LocationFacadeService {

    @Override
    public LocationDetailDTO getLocationDetailByCode(String code) {
        // Echoes the given code, even null, with the fixed name 未知.
        return LocationDetailDTO.builder().code(code).name("未知").build();
    }
}
