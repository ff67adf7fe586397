/*
 * Fallback for the client config facade that answers every config lookup with null, so callers
 * must treat the value as absent.
 */
package com.zennerix.egg.user.integration.fallback;

import com.zennerix.egg.facade.dto.ClientConfigParam;
import com.zennerix.egg.facade.service.ConfigClientFacadeService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigClientFacadeServiceMock implements ConfigClientFacadeService {
    private static final Logger log = LoggerFactory.getLogger(ConfigClientFacadeServiceMock.class);

    @Override
    public String getSpecificConfig(ClientConfigParam param){
        // Null comes back whatever the param, including a null param.
        return null;
    }
}
