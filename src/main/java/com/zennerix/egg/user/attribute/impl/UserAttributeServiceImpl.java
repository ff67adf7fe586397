/*
 * Adjusts per-user counters through UserStatisticsMapper: the attention and fan counts move
 * together on each follow or unfollow, and the invite count rises on each invite.
 */
package com.zennerix.egg.user.attribute.impl;

import com.zennerix.egg.user.attribute.UserAttributeService;
import com.zennerix.egg.user.mapper.UserStatisticsMapper;
import org.springframework.stereotype.Service;

/**
 * 关注数、粉丝数记在用户统计表
 */
@Service
public class UserAttributeServiceImpl implements UserAttributeService {

    private final UserStatisticsMapper userStatisticsMapper;

    public UserAttributeServiceImpl(UserStatisticsMapper userStatisticsMapper) {
        this.userStatisticsMapper = userStatisticsMapper;
    }

    @Override
    public void addUserFollowCount(Long userId, Long followUserId, boolean incr) {
        // incr true gives +1 and false gives -1; for example, an unfollow lowers both counts by
        // one.
        int count = incr ? 1 : -1;
        // userId 关注(取关)了 followUserId：前者的关注数、后者的粉丝数同时变化
        userStatisticsMapper.addAttentionNum(userId, count);
        userStatisticsMapper.addFanNum(followUserId, count);
    }

    @Override
    public void addInviteNum(Long userId) {
        userStatisticsMapper.addInviteNum(userId);
    }
}
