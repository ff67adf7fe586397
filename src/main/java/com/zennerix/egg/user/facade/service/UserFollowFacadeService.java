package com.zennerix.egg.user.facade.service;

/**
 * 用户关注接口
 */
public interface UserFollowFacadeService {

    /**
     * 是否关注
     * @param userId 用户id
     * @param followUserId 被关注的用户id
     * @return 是否已关注
     */
    Boolean isFollow(Long userId,Long followUserId);

    /**
     * 是否有未读新关注消息
     * @param userId 用户id
     * @param lastLoginTime 上次登录的时间
     * @return 是否有新关注消息
     */
    Boolean hasFollowMsg(Long userId,Long lastLoginTime);

    /**
     * 同步机构好友
     * @param userId 用户id
     * @param followUserId 被关注的用户id
     * @param type 1 关注 2 取消关注
     */
    void addHuolaFriends(Long userId, Long followUserId, Byte type);

}
