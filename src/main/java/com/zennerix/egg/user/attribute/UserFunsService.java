package com.zennerix.egg.user.attribute;

/**
 * Manages fan records between two users; funsVal is a byte flag whose meaning is set by the
 * implementation.
 */
public interface UserFunsService {
    /**
     * 增加用户关注数据
     * @param userId
     * @param funsUserId
     * @param funsVal
     */
    void addFuns(Long userId, Long funsUserId, byte funsVal);

    /**
     * 移除一条用户关注信息
     * @param userId
     * @param followUserId
     */
    void removeFuns(Long userId, Long followUserId);

    /**
     * 移除或增加用户关注
     * @param userId
     * @param funsUserId
     * @param funsVal
     */
    void setFuns(Long userId, Long funsUserId, byte funsVal);
}
