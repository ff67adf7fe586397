/*
 * Fallback for the domain facade: each base-URL getter logs one error message and returns one
 * fixed URL, except the scene-based lookup, which returns null silently.
 */
package com.zennerix.egg.user.integration.fallback;

import com.zennerix.foundation.base.facade.enums.DomainScene;
import com.zennerix.foundation.base.facade.enums.DomainViewScene;
import com.zennerix.foundation.base.facade.param.DomainFetchParam;
import com.zennerix.foundation.base.facade.service.DomainFacadeService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainFacadeServiceMock implements DomainFacadeService {
    private static final Logger log = LoggerFactory.getLogger(DomainFacadeServiceMock.class);

    /**
     * All five URL getters share this log text and URL, so the log alone does not show which
     * lookup failed.
     */
    public String getShortLinkBaseUrl() {
        log.error("获取域名服务失败！");
        return "http://www.baidu.com";
    }

    public String getServerHostBaseUrl() {
        log.error("获取域名服务失败！");
        return "http://www.baidu.com";
    }

    public String getThirdPartyHostBaseUrl() {
        log.error("获取域名服务失败！");
        return "http://www.baidu.com";
    }

    public String getManageHostBaseUrl() {
        log.error("获取域名服务失败！");
        return "http://www.baidu.com";
    }

    @Override
    public String getInnerH5BaseUrl(String appName) {
        log.error("获取域名服务失败！");
        return "http://www.baidu.com";
    }

    /**
     * The param is never read; any DomainFetchParam, null included, yields the same URL.
     */
    @Override
    public String getBaseUrlInfo(DomainFetchParam domainFetchParam) {
        log.error("获取域名服务失败！");
        return "http://www.baidu.com";
    }

    /**
     * Unlike the other getters this logs nothing and returns null, so callers must null-check
     * before building links.
     */
    public String getBaseUrlByDomainViewScene(DomainScene domainScene, DomainViewScene domainViewScene) {
        return null;
    }
}
