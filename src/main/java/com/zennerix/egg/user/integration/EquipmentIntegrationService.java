/*
 * Holds a Dubbo client proxy for the equipment facade and exposes it through a getter, so other
 * beans reach the remote service without declaring their own reference.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.foundation.base.facade.service.EquipmentFacadeService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

@Service
public class EquipmentIntegrationService {

    /**
     * check=false and lazy=true let startup proceed with no provider online; failover retries
     * other providers, and failed calls go to the named mock class.
     */
    @DubboReference(
            protocol = "dubbo",
            mock = "com.zennerix.egg.user.integration.fallback.EquipmentFacadeServiceMock",
            cluster = "failover",
            version = "1.0.0",
            check = false,
            lazy = true)
    private EquipmentFacadeService equipmentFacadeService;

    public EquipmentFacadeService getEquipmentFacadeService() {
        return equipmentFacadeService;
    }
}
