/*
 * Spring service that forwards user area updates to a remote SixEnjoyUserAreaService over Dubbo,
 * with a no-op mock as fallback.
 */
package com.zennerix.egg.user.integration.sync;

import com.zennerix.sync.facade.service.SixEnjoyUserAreaService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 6e用户地域数据同步服务
 */
@Service
public class SixEnjoyUserAreaIntegrationService {

    private static final Logger log = LoggerFactory.getLogger(SixEnjoyUserAreaIntegrationService.class);

    /**
     * check=false and lazy=true let startup proceed without a provider; failover retries other
     * providers, each try within 10 seconds, and the mock absorbs the final failure.
     */
    @DubboReference(protocol = "dubbo", mock = "com.zennerix.egg.user.integration.fallback.sync.SixEnjoyUserAreaServiceMock",
            cluster = "failover", version = "1.0.0", check = false, timeout = 10000, lazy = true)
    private SixEnjoyUserAreaService sixEnjoyUserAreaService;


    /**
     * 上报用户地域信息
     *
     * @param userId
     * @param area
     */
    public void updateUserArea(Long userId, String area){
        // Nothing is returned or logged, so callers cannot tell whether the update reached the
        // remote side.
        sixEnjoyUserAreaService.updateUserArea(userId, area);
    }
}
