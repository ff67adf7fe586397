/*
 * Implements WeChat info sync as a no-op, the mock named by SixEnjoyUserWxIntegrationService's
 * Dubbo reference, so failed syncs are dropped.
 */
package com.zennerix.egg.user.integration.fallback.sync;

import com.zennerix.sync.facade.param.HuolaUserWxParam;
import com.zennerix.sync.facade.service.SixEnjoyUserWxFacadeService;

public class SixEnjoyUserWxFacadeServiceMock implements SixEnjoyUserWxFacadeService {
    @Override
    public void syncWxInfoToSixEnjoy(HuolaUserWxParam huolaUserWxParam) {
        // do nothing
    }
}
