// Stand-in provider for the foundation service's DomainFacadeService (another service, not served by any
// registry): answers the base URLs set under foundation.domain.base-url in application.yml.
package com.zennerix.standin.foundation;

import com.zennerix.foundation.base.facade.enums.DomainScene;
import com.zennerix.foundation.base.facade.enums.DomainViewScene;
import com.zennerix.foundation.base.facade.param.DomainFetchParam;
import com.zennerix.foundation.base.facade.service.DomainFacadeService;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.core.env.Environment;

@DubboService(version = "1.0.0")
public class DomainFacadeServiceStandIn implements DomainFacadeService {

    private final Environment environment;

    public DomainFacadeServiceStandIn(Environment environment) {
        this.environment = environment;
    }

    /** the configured base URL of a scene, e.g. INNER_H5 -> foundation.domain.base-url.inner-h5; null if none */
    private String baseUrl(String scene) {
        return environment.getProperty("foundation.domain.base-url." + scene.toLowerCase().replace('_', '-'));
    }

    @Override
    public String getShortLinkBaseUrl() {
        return baseUrl("SHORT");
    }

    @Override
    public String getServerHostBaseUrl() {
        return baseUrl("SERVER_HOST");
    }

    @Override
    public String getThirdPartyHostBaseUrl() {
        return baseUrl("THIRD_PARTY_HOST");
    }

    @Override
    public String getManageHostBaseUrl() {
        return baseUrl("MANAGE_HOST");
    }

    /** one inner-H5 domain serves every app here */
    @Override
    public String getInnerH5BaseUrl(String appName) {
        return baseUrl("INNER_H5");
    }

    @Override
    public String getBaseUrlInfo(DomainFetchParam domainFetchParam) {
        return domainFetchParam.getScene() == null ? null : baseUrl(domainFetchParam.getScene());
    }

    /** the view scene shares its scene's domain */
    @Override
    public String getBaseUrlByDomainViewScene(DomainScene domainScene, DomainViewScene domainViewScene) {
        return baseUrl(domainScene.name());
    }
}
