/*
 * Spring service that forwards a user's location area code to a remote push-tag service over
 * Dubbo, with a logging mock used when the remote call fails.
 */
package com.zennerix.egg.user.integration.msg;

import com.zennerix.egg.message.facade.service.UserPushTagService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UserPushTagIntegrationService {

    private static final Logger log = LoggerFactory.getLogger(UserPushTagIntegrationService.class);

    /**
     * With failfast a failed call is not retried, so the mock takes over at once; lazy and
     * check=false let startup proceed without a live provider.
     */
    @DubboReference(protocol = "dubbo",
            mock = "com.zennerix.egg.user.integration.fallback.msg.UserPushTagServiceMock",
            cluster = "failfast", version = "1.0.0", check = false, lazy = true)
    private UserPushTagService userPushTagService;


    public void setLocation(Long userId, String areaCode) {
        userPushTagService.setLocation(userId, areaCode);
    }

    public UserPushTagService getUserPushTagService() {
        return userPushTagService;
    }
}
