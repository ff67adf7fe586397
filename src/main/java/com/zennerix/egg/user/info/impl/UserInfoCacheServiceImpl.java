/*
 * Serves user profiles from Redis. On a cache miss it reads the user table, and for the full entry
 * also the user information service, then caches the result for CACHE_SECONDS. Each user has two
 * entries under separate keys that end in the user id: a full one built by load and a brief one
 * built by loadBriefInfo. clearUserCache drops both, and UserInfoServiceImpl.updateUserInfo calls
 * it after every write. A user missing from the table comes back as null and nothing is cached, so
 * each lookup for that id reaches the database again.
 */
package com.zennerix.egg.user.info.impl;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.info.UserInfoCacheService;
import com.zennerix.egg.user.info.UserInformationService;
import com.zennerix.egg.user.mapper.UserInfoMapper;
import com.zennerix.egg.user.model.bo.UserCacheInfoBO;
import com.zennerix.egg.user.model.bo.UserInformationBO;
import com.zennerix.egg.user.model.dto.info.UserBriefInfoDTO;
import com.zennerix.egg.user.model.entity.UserInfoEntity;
import com.zennerix.egg.user.model.entity.UserInformationEntity;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.StringUtils;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * 用户信息缓存：未命中时从库加载并写入缓存，用户不存在时返回null且不缓存
 */
@Service
public class UserInfoCacheServiceImpl implements UserInfoCacheService {

    /**
     * 3600 seconds: an entry built from the database is served for up to one hour unless
     * clearUserCache removes it first.
     */
    private static final long CACHE_SECONDS = 3600L;

    private final RedisStringAdapter redisStringAdapter;

    private final UserInfoMapper userInfoMapper;

    private final UserInformationService userInformationService;

    public UserInfoCacheServiceImpl(RedisStringAdapter redisStringAdapter, UserInfoMapper userInfoMapper,
                                    UserInformationService userInformationService) {
        this.redisStringAdapter = redisStringAdapter;
        this.userInfoMapper = userInfoMapper;
        this.userInformationService = userInformationService;
    }

    @Override
    public UserCacheInfoBO load(Long userId) {
        if (Objects.isNull(userId)) {
            return null;
        }
        // The id is appended to a copy of the shared key constant, never to the constant itself.
        KeyGenerator key = RedisConfig.USER_INFO_CACHE_KEY.copy().appendKey(userId);
        UserCacheInfoBO cacheInfo = redisStringAdapter.get(key, UserCacheInfoBO.class);
        if (Objects.nonNull(cacheInfo)) {
            return cacheInfo;
        }
        UserInfoEntity userInfo = userInfoMapper.selectById(userId);
        if (Objects.isNull(userInfo)) {
            return null;
        }
        cacheInfo = new UserCacheInfoBO();
        cacheInfo.setUserId(userInfo.getId());
        cacheInfo.setNickname(userInfo.getNickname());
        cacheInfo.setHeadImg(userInfo.getHeadImg());
        cacheInfo.setSex(userInfo.getSex());
        cacheInfo.setState(userInfo.getState());
        cacheInfo.setPhone(userInfo.getPhone());
        // The information row is optional; without it the entry keeps a null UserInformationBO and
        // is still cached.
        UserInformationEntity information = userInformationService.getUserInformationByUserId(userId);
        if (Objects.nonNull(information)) {
            UserInformationBO informationBO = new UserInformationBO();
            informationBO.setPersonalProfile(information.getPersonalProfile());
            // A blank profile, null included, sets isDefaultPersonalProfile to true.
            informationBO.setIsDefaultPersonalProfile(StringUtils.isBlank(information.getPersonalProfile()));
            informationBO.setBirthday(information.getBirthday());
            cacheInfo.setUserInformationBO(informationBO);
        }
        redisStringAdapter.set(key, cacheInfo, CACHE_SECONDS);
        return cacheInfo;
    }

    /**
     * Loads users one at a time through load, so each id costs a Redis read and, on a miss,
     * database reads. Ids that resolve to null, null ids included, are dropped, so the list can be
     * shorter than the input. It follows iteration order and repeats a user whose id is repeated.
     */
    @Override
    public List<UserCacheInfoBO> getBatchUserInfo(Collection<Long> userIds) {
        List<UserCacheInfoBO> result = new ArrayList<>();
        if (Objects.isNull(userIds)) {
            return result;
        }
        for (Long userId : userIds) {
            UserCacheInfoBO cacheInfo = load(userId);
            if (Objects.nonNull(cacheInfo)) {
                result.add(cacheInfo);
            }
        }
        return result;
    }

    /**
     * Removes both the full and the brief entry, so the next load and the next loadBriefInfo each
     * rebuild from the database.
     */
    @Override
    public void clearUserCache(Long userId) {
        redisStringAdapter.remove(RedisConfig.USER_INFO_CACHE_KEY.copy().appendKey(userId));
        redisStringAdapter.remove(RedisConfig.USER_BRIEF_INFO_CACHE_KEY.copy().appendKey(userId));
    }

    /**
     * Same read-through steps as load, under its own key, holding only id, nickname, head image,
     * sex and state; the user information service is not called.
     */
    @Override
    public UserBriefInfoDTO loadBriefInfo(Long userId) {
        if (Objects.isNull(userId)) {
            return null;
        }
        KeyGenerator key = RedisConfig.USER_BRIEF_INFO_CACHE_KEY.copy().appendKey(userId);
        UserBriefInfoDTO briefInfo = redisStringAdapter.get(key, UserBriefInfoDTO.class);
        if (Objects.nonNull(briefInfo)) {
            return briefInfo;
        }
        UserInfoEntity userInfo = userInfoMapper.selectById(userId);
        if (Objects.isNull(userInfo)) {
            return null;
        }
        briefInfo = new UserBriefInfoDTO();
        briefInfo.setUserId(userInfo.getId());
        briefInfo.setNickname(userInfo.getNickname());
        briefInfo.setHeadImg(userInfo.getHeadImg());
        briefInfo.setSex(userInfo.getSex());
        briefInfo.setState(userInfo.getState());
        redisStringAdapter.set(key, briefInfo, CACHE_SECONDS);
        return briefInfo;
    }
}
