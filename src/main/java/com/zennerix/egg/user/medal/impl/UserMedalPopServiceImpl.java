/*
 * Reads a user's medal pop-up data from the medal pop cache manager and returns it unchanged,
 * adding no logic of its own.
 */
package com.zennerix.egg.user.medal.impl;

import com.zennerix.egg.user.facade.dto.UserGrantMedalDTO;
import com.zennerix.egg.user.medal.UserMedalPopService;
import com.zennerix.egg.user.medal.cache.UserMedalPopCacheManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UserMedalPopServiceImpl implements UserMedalPopService {

    private static final Logger log = LoggerFactory.getLogger(UserMedalPopServiceImpl.class);

    private UserMedalPopCacheManager userMedalPopCacheManager;

    @Override
    public UserGrantMedalDTO getUserMedalPopData(Long userId) {
        // The user id is passed through without checks, and whatever the cache manager returns,
        // null included, reaches the caller as is.
        return userMedalPopCacheManager.getUserMedalPopCache(userId);
    }

    public UserMedalPopServiceImpl(UserMedalPopCacheManager userMedalPopCacheManager) {
        this.userMedalPopCacheManager = userMedalPopCacheManager;
    }
}
