/*
 * Reads and updates user information rows matched by userId through MyBatis-Plus; each update sets
 * one field on an otherwise empty entity, so only that column is written.
 */
package com.zennerix.egg.user.info.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.egg.user.info.UserInformationService;
import com.zennerix.egg.user.mapper.UserInformationMapper;
import com.zennerix.egg.user.model.entity.UserInformationEntity;
import org.springframework.stereotype.Service;

import java.util.Date;

@Service
public class UserInformationServiceImpl implements UserInformationService {

    private final UserInformationMapper userInformationMapper;

    public UserInformationServiceImpl(UserInformationMapper userInformationMapper) {
        this.userInformationMapper = userInformationMapper;
    }

    /**
     * Expects at most one row per user: MyBatis-Plus selectOne throws when several rows match and
     * returns null when none do.
     */
    @Override
    public UserInformationEntity getUserInformationByUserId(Long userId) {
        return userInformationMapper.selectOne(byUserId(userId));
    }

    /**
     * Updates every row that matches userId and returns how many changed; 0 means the user has no
     * information row, and nothing is inserted.
     */
    @Override
    public int updateUserBirthday(Long userId, Date birthday) {
        UserInformationEntity update = new UserInformationEntity();
        update.setBirthday(birthday);
        return userInformationMapper.update(update, byUserId(userId));
    }

    @Override
    public int updateBackgroundImgUrlByUserId(Long userId, String backgroundImgUrl) {
        UserInformationEntity update = new UserInformationEntity();
        update.setBackgroundImgUrl(backgroundImgUrl);
        return userInformationMapper.update(update, byUserId(userId));
    }

    private LambdaQueryWrapper<UserInformationEntity> byUserId(Long userId) {
        LambdaQueryWrapper<UserInformationEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UserInformationEntity::getUserId, userId);
        return queryWrapper;
    }
}
