package com.zennerix.egg.user.attribute;

/**
 * 与用户属性有关的单个字段的修改
 */
public interface UserAttributeService {

    /**
     * 增加（减少）用户的关注数量
     *
     * @param userId
     * @param followUserId
     * @param incr
     */
    void addUserFollowCount(Long userId, Long followUserId, boolean incr);

    /**
     * Increments the invite count of the given user by one per call.
     */
    void addInviteNum(Long userId);


}
