// Stand-in provider for the sync service's SixEnjoyUserWxFacadeService (another service, not served by any
// registry): keeps the last WeChat info it was sent per user.
package com.zennerix.standin.sync;

import com.zennerix.sync.facade.param.HuolaUserWxParam;
import com.zennerix.sync.facade.service.SixEnjoyUserWxFacadeService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(version = "1.0.0")
public class SixEnjoyUserWxFacadeServiceStandIn implements SixEnjoyUserWxFacadeService {

    private final Map<Long, HuolaUserWxParam> wxInfos = new ConcurrentHashMap<>();

    @Override
    public void syncWxInfoToSixEnjoy(HuolaUserWxParam huolaUserWxParam) {
        if (huolaUserWxParam != null && huolaUserWxParam.getUserId() != null) {
            wxInfos.put(huolaUserWxParam.getUserId(), huolaUserWxParam);
        }
    }

    /** the last WeChat info sent for the user, null if none */
    public HuolaUserWxParam getWxInfo(Long userId) {
        return wxInfos.get(userId);
    }
}
