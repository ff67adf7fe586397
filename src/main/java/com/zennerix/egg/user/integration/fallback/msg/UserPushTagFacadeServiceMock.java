/*
 * Implements the push-tag facade by only logging, at error level, the user id and area code of a
 * location report that was not delivered.
 */
package com.zennerix.egg.user.integration.fallback.msg;

import com.zennerix.egg.message.facade.service.UserPushTagFacadeService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserPushTagFacadeServiceMock implements UserPushTagFacadeService {

    private static final Logger log = LoggerFactory.getLogger(UserPushTagFacadeServiceMock.class);
    @Override
    public void setLocation(Long userId, String areaCode) {
        log.error("上报用户定位失败，用户id:{}, 地区编码：{}", userId, areaCode);
    }
}
