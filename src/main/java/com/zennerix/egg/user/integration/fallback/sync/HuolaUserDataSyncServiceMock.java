/*
 * Implements the user data sync interface as a no-op that does and returns nothing.
 */
package com.zennerix.egg.user.integration.fallback.sync;

import com.zennerix.sync.facade.service.HuolaUserDataSyncService;

public class HuolaUserDataSyncServiceMock implements HuolaUserDataSyncService {

    @Override
    public void userDataSync(Long userId) {
        // do nothing
    }
}
