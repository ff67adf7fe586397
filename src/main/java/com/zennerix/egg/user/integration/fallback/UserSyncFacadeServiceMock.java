/*
 * Fallback for the user sync facade whose location and follow updates do nothing, so these changes
 * are dropped without any log when calls fail.
 */
package com.zennerix.egg.user.integration.fallback;

import com.zennerix.localnews.news.facade.UserSyncFacadeService;

public class UserSyncFacadeServiceMock implements UserSyncFacadeService {
    @Override
    public void changeLocation(Long userId, String code) {

    }

    @Override
    public void addFollow(Long userId, Long followId) {

    }

    @Override
    public void removeFollow(Long userId, Long followId) {

    }
}
