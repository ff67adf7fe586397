/*
 * Looks up a location by its code through a remote service and narrows the answer to code and
 * name.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.egg.facade.dto.LocationDetailDTO;
import com.zennerix.egg.facade.service.LocationFacadeService;
import com.zennerix.egg.user.dto.LocationDTO;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

/**
 * 地区服务
 */
@Service
public class LocationIntegrationService {

    /**
     * Failover across providers, no startup check, a lazy proxy and a mock class that answers when
     * a call fails.
     */
    @DubboReference(protocol = "dubbo", mock = "com.zennerix.egg.user.integration.fallback.LocationFacadeServiceMock",
            cluster = "failover", version = "1.0.0", check = false, lazy = true)
    private LocationFacadeService locationFacadeService;

    /**
     * 根据地区编码获取地区，null表示没有该地区
     */
    public LocationDTO getLocationByGeocode(String code) {
        // A null detail returns null; all detail fields other than code and name are dropped.
        LocationDetailDTO detail = locationFacadeService.getLocationDetailByCode(code);
        if (detail == null) {
            return null;
        }
        LocationDTO locationDTO = new LocationDTO();
        locationDTO.setCode(detail.getCode());
        locationDTO.setName(detail.getName());
        return locationDTO;
    }
}
