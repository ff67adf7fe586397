/*
 * Reads and writes rows of the user table through MyBatis-Plus and keeps UserInfoCacheService in
 * step with them. A single-column write builds an entity holding only the id and the new value and
 * passes it to updateUserInfo, which stamps modifyTime, runs updateById and then clears the user's
 * cache entries. Lookups by union id, phone or username share selectOne, which skips the query for
 * blank input and takes at most one row. Passwords are stored as the MD5 hex of their UTF-8 bytes,
 * computed in encodePassword for both writes and checks.
 */
package com.zennerix.egg.user.info.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zennerix.egg.user.constant.UserStateEnum;
import com.zennerix.egg.user.info.UserInfoCacheService;
import com.zennerix.egg.user.info.UserInfoService;
import com.zennerix.egg.user.mapper.UserInfoMapper;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.param.login.canel.CancelUserParam;
import com.zennerix.egg.user.properties.UserProperties;
import com.zennerix.newidea.component.tools.StringUtils;
import com.zennerix.newidea.component.uuid.SequenceCreater;
import com.zennerix.sync.facade.dto.UserRegisterDTO;
import com.zennerix.sync.facade.param.UserRegisterParam;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.Objects;
import java.util.Optional;

/**
 * 用户基础信息(用户表)，密码以md5保存；写操作后清除用户缓存
 */
@Service
public class UserInfoServiceImpl implements UserInfoService {

    private final UserInfoMapper userInfoMapper;

    private final UserInfoCacheService userInfoCacheService;

    private final SequenceCreater sequenceCreater;

    private final UserProperties userProperties;

    public UserInfoServiceImpl(UserInfoMapper userInfoMapper, UserInfoCacheService userInfoCacheService,
                               SequenceCreater sequenceCreater, UserProperties userProperties) {
        this.userInfoMapper = userInfoMapper;
        this.userInfoCacheService = userInfoCacheService;
        this.sequenceCreater = sequenceCreater;
        this.userProperties = userProperties;
    }

    /**
     * A soft cancel: the row stays and its state becomes 0; the result is true when a row was
     * updated and false when no user has that id.
     */
    @Override
    public Boolean cancelUser(CancelUserParam param) {
        UserInfoEntity update = new UserInfoEntity();
        update.setId(param.getUserId());
        update.setState(UserStateEnum.DISABLE.getCode());
        return updateUserInfo(update) > 0;
    }

    /**
     * Inserts a new row with a generated id, state 1 and a creation time; all other fields are
     * left unset on the entity.
     */
    @Override
    public UserRegisterDTO generateUserId(UserRegisterParam param) {
        UserInfoEntity newUser = new UserInfoEntity();
        newUser.setId(sequenceCreater.nextLongId());
        newUser.setState(UserStateEnum.ENABLE.getCode());
        newUser.setCreateTime(LocalDateTime.now());
        userInfoMapper.insert(newUser);
        return UserRegisterDTO.builder().userId(newUser.getId()).createTime(new Date()).build();
    }

    /**
     * state must be non-null, because its code is read before the update.
     */
    @Override
    public void updateStatus(Long userId, UserStateEnum state) {
        UserInfoEntity update = new UserInfoEntity();
        update.setId(userId);
        update.setState(state.getCode());
        updateUserInfo(update);
    }

    /**
     * Empty when unionId is blank or no row matches; otherwise the id of the row that LIMIT 1
     * returns.
     */
    @Override
    public Optional<Long> userUnionIdExist(String unionId) {
        return findUserId(UserInfoEntity::getUnionId, unionId);
    }

    @Override
    public Optional<Long> userPhoneExist(String phone) {
        return findUserId(UserInfoEntity::getPhone, phone);
    }

    @Override
    public Optional<Long> userUsernameExist(String username) {
        return findUserId(UserInfoEntity::getUsername, username);
    }

    /**
     * Returns false when the user is missing or the new password is blank; otherwise it passes
     * only when the stored hash equals encodePassword(oldPassword).
     */
    @Override
    public boolean checkUserPassword(Long userId, String oldPassword, String password) {
        UserInfoEntity userInfo = userInfoMapper.selectById(userId);
        if (Objects.isNull(userInfo) || StringUtils.isBlank(password)) {
            return false;
        }
        return Objects.equals(userInfo.getPassword(), encodePassword(oldPassword));
    }

    @Override
    public void updateUserPassword(Long userId, String password) {
        UserInfoEntity update = new UserInfoEntity();
        update.setId(userId);
        update.setPassword(encodePassword(password));
        updateUserInfo(update);
    }

    /**
     * False for a blank phone, for a phone with no user, or for a user whose stored password is
     * blank.
     */
    @Override
    public boolean hasSettingPassword(String phone) {
        UserInfoEntity userInfo = selectOne(UserInfoEntity::getPhone, phone);
        return Objects.nonNull(userInfo) && StringUtils.isNotBlank(userInfo.getPassword());
    }

    @Override
    public void bindPhone(Long userId, String phone) {
        UserInfoEntity update = new UserInfoEntity();
        update.setId(userId);
        update.setPhone(phone);
        updateUserInfo(update);
    }

    @Override
    public void bindUsername(Long userId, String username) {
        UserInfoEntity update = new UserInfoEntity();
        update.setId(userId);
        update.setUsername(username);
        updateUserInfo(update);
    }

    /**
     * Reads the row straight from the database rather than through UserInfoCacheService;
     * selectAllUserById runs the same query.
     */
    @Override
    public UserInfoEntity selectUserById(Long userId) {
        return userInfoMapper.selectById(userId);
    }

    @Override
    public UserInfoEntity selectAllUserById(Long userId) {
        return userInfoMapper.selectById(userId);
    }

    /**
     * Sets modifyTime on the caller's entity and returns the number of rows changed, which is 0
     * when no row has that id.
     */
    @Override
    public int updateUserInfo(UserInfoEntity userInfoEntity) {
        // 只更新非空字段
        userInfoEntity.setModifyTime(LocalDateTime.now());
        int rows = userInfoMapper.updateById(userInfoEntity);
        // Clears the cache after the write, whether or not a row changed; clearing first would let
        // a concurrent load cache the old row again before the update lands.
        userInfoCacheService.clearUserCache(userInfoEntity.getId());
        return rows;
    }

    @Override
    public Boolean headImgRepair() {
        // 没有头像的用户设置为默认头像
        LambdaUpdateWrapper<UserInfoEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // and() puts the null check and the empty check in parentheses; passing null as the entity
        // leaves this set clause as the only column written.
        updateWrapper.set(UserInfoEntity::getHeadImg, userProperties.getDefaultHeadImageUrl())
                .and(wrapper -> wrapper.isNull(UserInfoEntity::getHeadImg).or().eq(UserInfoEntity::getHeadImg, ""));
        userInfoMapper.update(null, updateWrapper);
        return Boolean.TRUE;
    }

    @Override
    public UserInfoEntity getUserInfoByUsername(String userName) {
        return selectOne(UserInfoEntity::getUsername, userName);
    }

    /**
     * A blank value or a missing row gives an empty Optional.
     */
    private Optional<Long> findUserId(SFunction<UserInfoEntity, ?> column, String value) {
        return Optional.ofNullable(selectOne(column, value)).map(UserInfoEntity::getId);
    }

    private UserInfoEntity selectOne(SFunction<UserInfoEntity, ?> column, String value) {
        if (StringUtils.isBlank(value)) {
            return null;
        }
        LambdaQueryWrapper<UserInfoEntity> queryWrapper = new LambdaQueryWrapper<>();
        // LIMIT 1 is added as raw SQL, so duplicate values return one row instead of making
        // selectOne fail on several results.
        queryWrapper.eq(column, value).last("LIMIT 1");
        return userInfoMapper.selectOne(queryWrapper);
    }

    private static String encodePassword(String password) {
        // Null passes through as null; any other string becomes 32 lowercase hex characters.
        return password == null ? null : DigestUtils.md5DigestAsHex(password.getBytes(StandardCharsets.UTF_8));
    }
}
