package com.zennerix.egg.user.integration.fallback.sync;

import com.zennerix.sync.facade.service.SixEnjoyUserAreaService;

/**
 * Implements the area update as a no-op; SixEnjoyUserAreaIntegrationService names this class as
 * its Dubbo mock.
 */
public class SixEnjoyUserAreaServiceMock implements SixEnjoyUserAreaService {

    @Override
    public void updateUserArea(Long userId, String area) {
       // do nothing
    }
}
