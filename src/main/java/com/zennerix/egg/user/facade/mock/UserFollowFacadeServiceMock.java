/*
 * Gives a negative answer to both follow checks after logging the two ids at error level, while
 * adding friends does nothing.
 */
package com.zennerix.egg.user.facade.mock;

import com.zennerix.egg.user.facade.service.UserFollowFacadeService;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UserFollowFacadeServiceMock implements UserFollowFacadeService {
    @Override
    public Boolean isFollow(Long userId, Long targetUserId) {
        log.error("获取用户是否关注服务失败，用户id: {}，目标用户id：{}", userId, targetUserId);
        return false;
    }

    @Override
    public Boolean hasFollowMsg(Long userId, Long targetUid) {
        log.error("获取用户是否有关注消息失败，用户id: {}，目标用户id：{}", userId, targetUid);
        return false;
    }

    /**
     * The body is empty, so the call neither logs nor records anything, whatever the type byte.
     */
    @Override
    public void addHuolaFriends(Long userId, Long followUserId, Byte type) {

    }
}
