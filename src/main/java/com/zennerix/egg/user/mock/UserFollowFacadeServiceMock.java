/*
 * Fallback follow facade in which every method logs both user ids at error level. The two queries
 * answer false, and the friend sync does nothing.
 */
package com.zennerix.egg.user.mock;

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

    @Override
    public void addHuolaFriends(Long userId, Long followUserId, Byte type) {
        // Only the two ids are logged, and the type argument is dropped.
        log.error("同步机构好友失败，用户id: {}，目标用户id：{}", userId, followUserId);
    }
}
