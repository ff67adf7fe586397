/*
 * Fetches a user's registration log row through the MyBatis-Plus mapper, using a lambda query that
 * matches on the user id column.
 */
package com.zennerix.egg.user.register.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.egg.user.mapper.UserRegisterLogMapper;
import com.zennerix.egg.user.model.entity.UserRegisterLogEntity;
import com.zennerix.egg.user.register.UserRegisterService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UserRegisterServiceImpl implements UserRegisterService {

    private static final Logger log = LoggerFactory.getLogger(UserRegisterServiceImpl.class);

    @Resource
    private UserRegisterLogMapper userRegisterLogMapper;

    @Override
    public UserRegisterLogEntity selectByUserId(Long userId) {
        LambdaQueryWrapper<UserRegisterLogEntity> queryWrapper = new LambdaQueryWrapper<>();
        // The method reference lets MyBatis-Plus resolve the column from the entity field, so the
        // condition follows the field if it is renamed.
        queryWrapper.eq(UserRegisterLogEntity::getUserId, userId);
        // selectOne returns null when no row matches and throws when more than one does, so each
        // user is expected to have at most one registration log row.
        return userRegisterLogMapper.selectOne(queryWrapper);
    }

    public UserRegisterServiceImpl(UserRegisterLogMapper userRegisterLogMapper) {
        this.userRegisterLogMapper = userRegisterLogMapper;
    }
}
