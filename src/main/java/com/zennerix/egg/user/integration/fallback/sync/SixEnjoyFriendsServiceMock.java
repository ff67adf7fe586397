/*
 * Implements the friends service with fixed results: insert and delete return FALSE, and the two
 * lookups return null.
 */
package com.zennerix.egg.user.integration.fallback.sync;

import com.zennerix.sync.facade.service.SixEnjoyFriendsService;

import java.util.List;

public class SixEnjoyFriendsServiceMock implements SixEnjoyFriendsService {


    @Override
    public Boolean insertFriendsToSixEnjoy(Long userId, Long friendUserId) {
        return Boolean.FALSE;
    }

    @Override
    public Boolean delFriendsToSixEnjoy(Long userId, Long friendUserId) {
        return Boolean.FALSE;
    }


    public Boolean isExistFriends(Long userId, Long friendUserId) {
        return null;
    }

    public List<Long> getFriendsIdByUserId(Long userId, Integer pageNum, Integer pageSize) {
        // Null rather than an empty list, so a caller must check before iterating.
        return null;
    }
}
