/*
 * Spring component that forwards WeChat user info to the remote sync service over Dubbo.
 */
package com.zennerix.egg.user.integration.sync;

import com.zennerix.sync.facade.param.HuolaUserWxParam;
import com.zennerix.sync.facade.service.SixEnjoyUserWxFacadeService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Component;

@Component
public class SixEnjoyUserWxIntegrationService {

    /**
     * No timeout is set here, so Dubbo's configured default applies; failover may retry other
     * providers and the no-op mock absorbs remote failures.
     */
    @DubboReference(protocol = "dubbo", mock = "com.zennerix.egg.user.integration.fallback.sync.SixEnjoyUserWxFacadeServiceMock",
            cluster = "failover", version = "1.0.0", check = false, lazy = true)
    SixEnjoyUserWxFacadeService sixEnjoyUserWxFacadeService;

    /**
     * 同步6e用户微信数据
     */
    public void syncWxInfoToSixEnjoy(HuolaUserWxParam wxParam){
        // Returns nothing, so the caller gets no signal whether the sync happened.
        sixEnjoyUserWxFacadeService.syncWxInfoToSixEnjoy(wxParam);
    }
}
