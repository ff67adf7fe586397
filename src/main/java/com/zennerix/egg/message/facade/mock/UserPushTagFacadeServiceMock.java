/*
 * Implements the location-tag setter as a no-op, so no tag is stored or sent.
 */
package com.zennerix.egg.message.facade.mock;

import com.zennerix.egg.message.facade.service.UserPushTagFacadeService;

public class UserPushTagFacadeServiceMock implements UserPushTagFacadeService {
    @Override
    public void setLocation(Long userId, String areaCode) {

    }
}
