/*
 * Publishes follow queries and friend syncing as a Dubbo service, version 1.0.0. Each method
 * forwards its arguments unchanged to the injected follow service, and isFollow maps onto
 * isFollowed.
 */
package com.zennerix.egg.user.facade;

import com.zennerix.egg.user.facade.service.UserFollowFacadeService;
import com.zennerix.egg.user.follow.UserFollowService;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserFollowFacadeServiceImpl implements UserFollowFacadeService {

    private static final Logger log = LoggerFactory.getLogger(UserFollowFacadeServiceImpl.class);

    @Resource
    private UserFollowService userFollowService;

    @Override
    public Boolean isFollow(Long userId, Long targetUserId) {
        return userFollowService.isFollowed(userId, targetUserId);
    }

    @Override
    public Boolean hasFollowMsg(Long userId, Long targetUid) {
        return userFollowService.hasFollowMsg(userId, targetUid);
    }

    @Override
    public void addHuolaFriends(Long userId, Long funsId, Byte type) {
        // The Boolean returned by addHuolaFriends is dropped, because this facade method returns
        // void.
        userFollowService.addHuolaFriends(userId,funsId,type);
    }
}
