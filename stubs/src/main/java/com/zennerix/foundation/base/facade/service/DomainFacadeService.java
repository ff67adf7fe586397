// Stand-in for a type of the foundation service's API (another service, not served by any registry).
package com.zennerix.foundation.base.facade.service;

import com.zennerix.foundation.base.facade.enums.DomainScene;
import com.zennerix.foundation.base.facade.enums.DomainViewScene;
import com.zennerix.foundation.base.facade.param.DomainFetchParam;

/**
 * Base URLs of the domains the apps use.
 */
public interface DomainFacadeService {

    String getShortLinkBaseUrl();

    String getServerHostBaseUrl();

    String getThirdPartyHostBaseUrl();

    String getManageHostBaseUrl();

    String getInnerH5BaseUrl(String appName);

    String getBaseUrlInfo(DomainFetchParam domainFetchParam);

    String getBaseUrlByDomainViewScene(DomainScene domainScene, DomainViewScene domainViewScene);
}
