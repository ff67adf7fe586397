/*
 * Exposes follow-relationship lookups as a Dubbo service by passing each call unchanged to
 * UserFollowService. Neither method checks its ids or catches errors, so results and exceptions
 * both come straight from that service.
 */
package com.zennerix.egg.user.attribute.impl;

import com.zennerix.egg.user.attribute.UserFollowService;
import com.zennerix.egg.user.facade.service.UserFollowFacadeService;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DubboService(protocol = "dubbo", version = "1.0.0")
public class UserFollowFacadeServiceImpl implements UserFollowFacadeService {
    private static final Logger log = LoggerFactory.getLogger(UserFollowFacadeServiceImpl.class);

    @Resource
    private UserFollowService userFollowService;

    /**
     * @param userId
     * @param targetUserId
     * @return java.lang.Boolean
     * @description check current user is follow target user or not
     */
    @Override
    public Boolean isFollow(Long userId, Long targetUserId) {
        return userFollowService.isFollowed(userId, targetUserId);
    }

    @Override
    public Boolean hasFollowMsg(Long userId, Long targetUid) {
        return userFollowService.hasFollowMsg(userId, targetUid);
    }
}
