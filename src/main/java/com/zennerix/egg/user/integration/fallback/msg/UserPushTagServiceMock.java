/*
 * Fallback for the push-tag service that records a location report which could not be delivered,
 * instead of sending it.
 */
package com.zennerix.egg.user.integration.fallback.msg;

import com.zennerix.egg.message.facade.service.UserPushTagService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserPushTagServiceMock implements UserPushTagService {

    private static final Logger log = LoggerFactory.getLogger(UserPushTagServiceMock.class);

    @Override
    public void setLocation(Long userId, String areaCode) {
        // Only logs the user id and area code at error level; nothing is retried or thrown.
        log.error("上报用户定位失败，用户id:{}, 地区编码：{}", userId, areaCode);

    }
}
