/*
 * Fetches the base URL for in-app H5 pages from a remote domain service, passing this
 * application's name.
 */
package com.zennerix.egg.user.integration;

import com.zennerix.foundation.base.facade.service.DomainFacadeService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 域名服务
 */
@Service
public class DomainIntegrationService {

    /**
     * check=false lets the app start with no provider, lazy defers connecting until first use, and
     * the mock class answers when the remote call fails.
     */
    @DubboReference(protocol = "dubbo", mock = "com.zennerix.egg.user.integration.fallback.DomainFacadeServiceMock",
            cluster = "failover", version = "1.0.0", check = false, lazy = true)
    private DomainFacadeService domainFacadeService;

    @Value("${spring.application.name}")
    private String appName;

    /**
     * 站内h5的基础地址
     */
    public String getInnerH5BaseUrl() {
        return domainFacadeService.getInnerH5BaseUrl(appName);
    }
}
