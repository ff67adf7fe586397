/*
 * Fallback for the location facade that logs the requested code, ignores it, and returns a
 * location built from fixed values.
 */
package com.zennerix.egg.user.integration.fallback;

import com.zennerix.egg.facade.dto.LocationDetailDTO;
import com.zennerix.egg.facade.service.LocationFacadeService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationFacadeServiceMock implements LocationFacadeService {
    private static final Logger log = LoggerFactory.getLogger(LocationFacadeServiceMock.class);

    @Override
    public LocationDetailDTO getLocationDetailByCode(String code) {
        log.error("调用获取定位mock服务，areaCode:{}", code);
        // A new DTO per call, so a caller changing it does not affect later fallback results.
        LocationDetailDTO locationDTO = new LocationDetailDTO();
        // The returned code need not equal the requested one, so callers comparing them will see a
        // mismatch.
        locationDTO.setCode("341822000000");
        locationDTO.setName("广德");
        locationDTO.setHot((byte) 1);
        locationDTO.setLevel((byte) 3);
        locationDTO.setLng(119.420935);
        locationDTO.setLat(30.877555);
        locationDTO.setFullName("安徽省宣城市广德市");
        return locationDTO;
    }
}
