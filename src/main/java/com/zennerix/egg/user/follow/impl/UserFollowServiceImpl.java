/*
 * Keeps one-way follow relations between users, and the mutual state that comes from them, in step
 * across follow rows, fan records, a per-user Redis set of followed ids, counters and follow
 * messages. follow and addHuolaFriends each lock a user pair and read both directions through
 * isFollowed, which fills the Redis set from the database on a miss. They then hand off to
 * handlerFollowUser or handlerUnFollow, which do all the writes. follow also pushes the change to
 * two integration services, while addHuolaFriends returns the mutual-change flag and is retried
 * when its lock is busy. The paging methods read through the mappers and enrich each row with
 * cached profile and warm-level data.
 */
package com.zennerix.egg.user.follow.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.component.mybatis.dto.PlusPageModelDTO;
import com.zennerix.egg.common.enums.UserStatusEnum;
import com.zennerix.egg.user.attribute.UserAttributeService;
import com.zennerix.egg.user.attribute.UserFunsService;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.enums.UserFollowStatusEnum;
import com.zennerix.egg.user.follow.UserFollowService;
import com.zennerix.egg.user.info.UserInfoCacheService;
import com.zennerix.egg.user.integration.MessageFacadeIntegrationService;
import com.zennerix.egg.user.integration.UserSyncIntegrationService;
import com.zennerix.egg.user.integration.sync.SixEnjoyFriendsIntegrationService;
import com.zennerix.egg.user.mapper.UserFollowMapper;
import com.zennerix.egg.user.mapper.UserFunsMapper;
import com.zennerix.egg.user.model.UserEquityDTO;
import com.zennerix.egg.user.model.bo.UserCacheInfoBO;
import com.zennerix.egg.user.model.dto.info.UserBriefInfoDTO;
import com.zennerix.egg.user.model.dto.warmlevel.UserWarmLevelInfoDTO;
import com.zennerix.egg.user.model.param.UserFollowParam;
import com.zennerix.egg.user.model.vo.UserFollow;
import com.zennerix.egg.user.model.vo.UserFollowRecord;
import com.zennerix.egg.user.properties.NativeUserProperties;
import com.zennerix.egg.user.warmlevel.UserWarmLevelService;
import com.zennerix.newidea.component.dto.IPageModel;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisSetAdapter;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.uuid.config.SequenceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.retry.RetryException;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>Description : 用户关注实现.</p>
 */
@Service
public class UserFollowServiceImpl implements UserFollowService {
    private static final Logger log = LoggerFactory.getLogger(UserFollowServiceImpl.class);
    /**
     * Prefix of the pair lock taken by follow, built from the smaller id first.
     */
    private static final String USER_FOLLOW = "USER_FOLLOW_";
    /**
     * Prefix of the pair-and-type lock; follow and addHuolaFriends build the same key from it, so
     * the two meet on one lock.
     */
    private static final String SIX_ENJOY_USER_FOLLOW = "SIX_ENJOY_USER_FOLLOW_";
    /**
     * Expiry passed with the consume marker that addFollow writes and hasFollowMsg reads and
     * deletes.
     */
    private static final Long FOLLOW_CACHE_EXPIRED = 1296000L; //15天时间

    @Resource
    private UserFollowMapper userFollowMapper;
    @Resource
    private UserFunsMapper userFunsMapper;
    @Resource
    private UserAttributeService userAttributeService;
    @Resource
    private RedisSetAdapter redisSetAdapter;
    @Resource
    private RedisStringAdapter redisStringAdapter;
    @Resource
    private DistributedLock distributedLock;
    @Resource
    private UserFunsService userFunsService;
    @Resource
    private MessageFacadeIntegrationService messageFacadeIntegrationService;
    @Resource
    private NativeUserProperties nativeUserProperties;
    @Autowired
    private UserWarmLevelService userWarmLevelService;
    @Resource
    private UserInfoCacheService userInfoCacheService;
    @Resource
    private UserSyncIntegrationService userSyncIntegrationService;

    @Resource
    private SixEnjoyFriendsIntegrationService sixEnjoyFriendsIntegrationService;

    /**
     * 当前用户是否关注了目标用户
     *
     * @param currentUserId 当前用户
     * @param targetUserId  被关注用户
     * @return 状态
     */
    @Override
    public Boolean isFollowed(Long currentUserId, Long targetUserId) {
        // The set under this key holds every id that currentUserId follows, and it is shared with
        // addFollow, removeFollow and followUserIdList.
        KeyGenerator keyGenerator = getFollowRedisKey(currentUserId);
        //如果缓存没命中
        if (!redisSetAdapter.hasKey(keyGenerator)) {
            // On a miss the full followed list is loaded at once, so each later check for this
            // user is a set lookup.
            List<Long> targetUserIdList = userFollowMapper.getFollowedUserIdList(currentUserId);
            //特殊占位
            if (CollectionUtils.isEmpty(targetUserIdList)) {
                // The -1 placeholder makes the key exist for a user who follows no one, so later
                // calls skip the database; followUserIdList strips it out.
                redisSetAdapter.add(keyGenerator, -1l);
                return false;
            }
            redisSetAdapter.add(keyGenerator, targetUserIdList.toArray());
        }
        // Once the set is loaded, the answer comes from the cache alone.
        return redisSetAdapter.exists(keyGenerator, targetUserId);
    }

    /**
     * 当前用户批量判断是否关注多个
     * 返回被关注的用户id集合
     */
    @Override
    public List<Long> isFolloweds(Long currentUserId, List<Long> targetUserIds) {
        // Calls isFollowed once per id and keeps input order and duplicates. Only the first call
        // can load the cache, and an empty input gives an empty list.
        List<Long> result = new ArrayList<>();
        for (Long targetUserId : targetUserIds) {
            if (isFollowed(currentUserId, targetUserId)) {
                result.add(targetUserId);
            }
        }
        return result;
    }

    /**
     * 是否存在targetUserId关注userId的未消费关注信息，存在则消费掉
     *
     * @param userId       被关注方
     * @param targetUserId 关注方
     * @return 是否存在
     */
    @Override
    public Boolean hasFollowMsg(Long userId, Long targetUserId) {
        // The key is built as followed user then follower, the same order addFollow writes it. So
        // hasFollowMsg(B, A) finds the marker left when A followed B.
        KeyGenerator key = RedisConfig.COMSUME_FOLLOW_INFO.copy().appendKey(userId).appendKey(targetUserId);
        if (redisStringAdapter.hasKey(key)) {
            //有就删除
            redisStringAdapter.remove(key);
            return true;
        }
        return false;
    }

    /**
     * 关注，取消关注用户
     *
     * @param currentUserId 当前用户
     * @param targetUserId  目标用户
     * @param type          状态
     */
    @Override
    public Boolean follow(Long currentUserId, Long targetUserId, Byte type) {
        //当前有用户没有加载到，返回false
        if (notValidUser(currentUserId) || notValidUser(targetUserId)) {
            // If either user is missing from the brief-info cache or disabled, nothing is written
            // and the call returns false.
            return false;
        }
        //如果自己关注自己
        if (Objects.equals(currentUserId, targetUserId)) {
            log.warn("用户: {} 自己关注自己", currentUserId);
            // Following yourself changes nothing but still reports success.
            return true;
        }
        // The main lock is per pair whichever id is the current one, so A following B and B
        // following A run one at a time.
        String lockKey = USER_FOLLOW + Math.min(currentUserId, targetUserId) + "_" + Math.max(currentUserId, targetUserId);
        //同步小伙伴关系时使用的锁
        String sixEnjoyLockKey = SIX_ENJOY_USER_FOLLOW + Math.min(currentUserId, targetUserId) + "_" + Math.max(currentUserId, targetUserId) + "_" + type;

        // When the pair lock is not obtained, the body is skipped and the method still returns
        // true.
        if (distributedLock.lock(lockKey)) {
            try {
                //当前用户是否关注对方
                boolean currentFollow = isFollowed(currentUserId, targetUserId);
                //被关注方
                boolean targetFollow = isFollowed(targetUserId, currentUserId);
                boolean isAddSixEnjoy = false;
                boolean isSubSixEnjoy = false;
                //当前用户是否关注目标用户
                if (UserFollowStatusEnum.FOLLOW.getCode() == type && !currentFollow) {
                    //关注
                    //处理数据
                    isAddSixEnjoy = handlerFollowUser(targetFollow, currentUserId, targetUserId);
                    // The sync call runs only when the state really changed: a FOLLOW on an
                    // already followed user falls through both branches.
                    userSyncIntegrationService.addFollow(currentUserId, targetUserId);
                } else if (UserFollowStatusEnum.UNFOLLOW.getCode() == type && currentFollow) {
                    isSubSixEnjoy = handlerUnFollow(targetFollow, currentUserId, targetUserId);
                    userSyncIntegrationService.removeFollow(currentUserId, targetUserId);
                }
                // Takes the same pair-and-type key that addHuolaFriends locks on, with a 10-second
                // hold, before the friend-sync calls.
                distributedLock.lock(sixEnjoyLockKey, 10, TimeUnit.SECONDS);
                // The branches above cannot both run, so at most one of the two sync calls happens
                // per request.
                if (isAddSixEnjoy) {
                    sixEnjoyFriendsIntegrationService.insertFriendsToSixEnjoy(currentUserId, targetUserId);
                }
                if (isSubSixEnjoy) {
                    sixEnjoyFriendsIntegrationService.delFriendsToSixEnjoy(currentUserId, targetUserId);
                }
            } finally {
                // Only the main lock is released, also when a step above throws.
                distributedLock.unlock(lockKey);
            }
        }
        return true;
    }

    /**
     * 处理取消关注关情况
     *
     * @param targetFollow          对方关注状态
     * @param currentUserId         当前用户
     * @param targetUserId          目标用户
     * @return 是否需要移除小伙伴关系
     */
    private boolean handlerUnFollow(boolean targetFollow, Long currentUserId, Long targetUserId) {
        // Fan record first, then the follow row. If the other side still follows, their row and
        // fan record drop from EACH_FOLLOW back to FOLLOW.
        boolean isSubSixEnjoy = false;
        //取消粉丝
        userFunsService.removeFuns(targetUserId, currentUserId);
        //取消关注
        removeFollow(currentUserId, targetUserId);
        //对方关注了自己
        if (targetFollow) {
            //修改关注关系为关注
            modifyFollow(targetUserId, currentUserId, UserFollowStatusEnum.FOLLOW.getCode());
            //粉丝状态改为关注
            userFunsService.setFuns(currentUserId, targetUserId, UserFollowStatusEnum.FOLLOW.getCode());
        }
        //关注数减1
        userAttributeService.addUserFollowCount(currentUserId, targetUserId, false);
        // Set on every call, so every unfollow that reaches here asks callers to remove the friend
        // link.
        isSubSixEnjoy = true;
        return isSubSixEnjoy;
    }

    /**
     * Example: B already follows A, then A follows B. A's row is written as EACH_FOLLOW, B's row
     * and A's fan entry are raised to EACH_FOLLOW, a fan entry is added for B, and the method
     * returns true. Without B's follow, only FOLLOW rows are written and it returns false.
     */
    private boolean handlerFollowUser(boolean targetFollow, Long currentUserId, Long targetUserId) {
        boolean isAddSixEnjoy = false;
        //对方关注自己
        if (targetFollow) {
            addFollow(currentUserId, targetUserId, UserFollowStatusEnum.EACH_FOLLOW.getCode());
            // 同时修改对方状态为互相关注
            modifyFollow(targetUserId, currentUserId, UserFollowStatusEnum.EACH_FOLLOW.getCode());
            userFunsService.setFuns(currentUserId,targetUserId, UserFollowStatusEnum.EACH_FOLLOW.getCode());
            userFunsService.addFuns(targetUserId, currentUserId, UserFollowStatusEnum.EACH_FOLLOW.getCode());
            isAddSixEnjoy = true;
        } else {
            addFollow(currentUserId, targetUserId, UserFollowStatusEnum.FOLLOW.getCode());
            userFunsService.addFuns(targetUserId, currentUserId, UserFollowStatusEnum.FOLLOW.getCode());
        }
        // Counters and the follow message are updated in both cases, after the rows.
        userAttributeService.addUserFollowCount(currentUserId, targetUserId, true);
        messageFacadeIntegrationService.addFollowMessage(targetUserId);
        return isAddSixEnjoy;
    }

    /**
     * 新增关注
     *
     * @param userId   关注方
     * @param followId 被关注方
     * @param type     关注状态
     */
    private void addFollow(Long userId, Long followId, byte type) {
        // Acts as an upsert keyed on the user pair: an existing row, including one left in
        // UNFOLLOW by removeFollow, is updated in place. A new row with a sequence id is inserted
        // only when no row matched.
        UserFollowRecord follow = new UserFollowRecord();
        follow.setUserId(userId);
        follow.setFollowedUserId(followId);
        follow.setType(type);
        int update = userFollowMapper.updateFollowedStatus(follow);
        if (0 == update) {
            follow.setId(SequenceHolder.nextLongId());
            userFollowMapper.insertFollowed(follow);
        }
        // Both callers have already run isFollowed for userId, so this adds to a set that is
        // already loaded.
        redisSetAdapter.add(getFollowRedisKey(userId), followId);
        //存储关注信息
        KeyGenerator comsumeKey = RedisConfig.COMSUME_FOLLOW_INFO.copy().appendKey(followId).appendKey(userId);
        redisStringAdapter.set(comsumeKey, "", FOLLOW_CACHE_EXPIRED);
    }

    /**
     * 修改关注状态
     *
     * @param userId   关注方
     * @param followId 被关注方
     * @param type     关注状态
     */
    private void modifyFollow(Long userId, Long followId, byte type) {
        // UNFOLLOW goes through removeFollow so the Redis set is updated too. Other types only
        // change the stored type, because the followed id is already in the set.
        if (UserFollowStatusEnum.UNFOLLOW.getCode() == type) {
            removeFollow(userId, followId);
        } else {
            UserFollowRecord follow = new UserFollowRecord();
            follow.setUserId(userId);
            follow.setFollowedUserId(followId);
            follow.setType(type);
            // The update count is ignored here: unlike addFollow, no row is inserted if the pair
            // has none.
            userFollowMapper.updateFollowedStatus(follow);
        }
    }

    /**
     * 取消关注
     *
     * @param userId   关注方
     * @param followId 被关注方
     */
    private void removeFollow(Long userId, Long followId) {
        // A soft removal: the row stays with type UNFOLLOW so a later addFollow can update it.
        UserFollowRecord follow = new UserFollowRecord();
        follow.setUserId(userId);
        follow.setFollowedUserId(followId);
        follow.setType(UserFollowStatusEnum.UNFOLLOW.getCode());
        userFollowMapper.updateFollowedStatus(follow);
        // Removing from the cache set right after the row change keeps isFollowed answering false
        // for this pair.
        redisSetAdapter.remove(getFollowRedisKey(userId), followId);
    }

    /**
     * 关注列表
     *
     * @param followParam 访问参数
     * @return 关注列表
     */
    @Override
    public IPageModel<UserFollow> followList(UserFollowParam followParam) {
        // pageNum and pageSize are unboxed, so both must be non-null.
        IPage<UserFollow> queryParam = new Page<>(followParam.getPageNum().intValue(), followParam.getPageSize().intValue());
        IPage<UserFollow> pageResult = userFollowMapper.queryFollowByPage(queryParam, followParam);
        //填充关注用户信息
        fillExtraInfo(pageResult.getRecords());
        return PlusPageModelDTO.build(pageResult);
    }

    /**
     * 粉丝列表
     *
     * @param param 访问参数
     * @return 粉丝列表
     */
    @Override
    public IPageModel<UserFollow> queryFunsByPage(UserFollowParam param) {
        IPage<UserFollow> queryParam = new Page<>(param.getPageNum().intValue(), param.getPageSize().intValue());
        // Rows come from the fan table, so getUserId on each record is what fillExtraInfo uses to
        // load profiles.
        IPage<UserFollow> pageResult = userFunsMapper.queryFunsByPage(queryParam, param);
        fillExtraInfo(pageResult.getRecords());
        for (UserFollow record : pageResult.getRecords()) {
            // handlerFollowUser writes a fan record with FOLLOW only when the follow is one-way.
            if (Objects.equals(record.getStatus(), UserFollowStatusEnum.FOLLOW.getCode())) { //只有关注需要替换状态，互相关注直接透传
                record.setStatus(UserFollowStatusEnum.UNFOLLOW.getCode());
            }
        }
        return PlusPageModelDTO.build(pageResult);
    }

    /**
     * 获取用户已关注列表userId
     */
    @Override
    public List<Long> followUserIdList(Long userId) {
        // Reads the cache set, or the database while the set is not loaded. The -1 placeholder is
        // no follow.
        if (!redisSetAdapter.hasKey(getFollowRedisKey(userId))) {
            return userFollowMapper.getFollowedUserIdList(userId);
        }
        // Members come back as a set, so the returned list has no set order.
        Set<Long> list = redisSetAdapter.getAllMembers(getFollowRedisKey(userId), Long.class);
        list.remove(-1L);
        return new ArrayList<>(list);

    }

    /**
     * Builds the per-user key of the followed-id set by appending the id to a copy of the
     * USER_FOLLOW_LIST template.
     */
    private KeyGenerator getFollowRedisKey(Long userId) {
        return RedisConfig.USER_FOLLOW_LIST.copy().appendKey(userId);
    }

    /**
     * 填充额外信息
     *
     * @param resultList 关注记录列表
     */
    private void fillExtraInfo(List<UserFollow> resultList) {
        // Null or empty pages are left as they are.
        if (!CollectionUtils.isEmpty(resultList)) {
            // One batch cache read for the whole page, rather than one read per row.
            List<UserCacheInfoBO> userInfoList = batchLoadFormCache(resultList);
            resultList.forEach(userFollow -> {
                // Matches by userId with a linear scan per row. A row with no cached user keeps
                // its profile fields unset but still gets warm-level data below.
                Optional<UserCacheInfoBO> userInfoOptional = userInfoList.stream().filter(user -> user.getUserId().equals(userFollow.getUserId())).findFirst();
                if (userInfoOptional.isPresent()) {
                    UserCacheInfoBO userInfo = userInfoOptional.get();
                    userFollow.setNickname(userInfo.getNickname());
                    userFollow.setHeadImg(userInfo.getHeadImg());
                    userFollow.setSex(userInfo.getSex());
                    if (log.isDebugEnabled()) {
                        log.debug("用户资料信息：{}.用户id：{}", JSON.toJSONString(userInfo.getUserInformationBO()), userInfo.getUserId());
                    }
                    //无资料或IsDefaultPersonalProfile为true时使用默认个人简介，否则使用自定义简介
                    if (Objects.isNull(userInfo.getUserInformationBO()) || Objects.equals(userInfo.getUserInformationBO().getIsDefaultPersonalProfile(), Boolean.TRUE)) {
                        // Falls back to the configured default profile when there is no profile
                        // object or it is flagged as default.
                        userFollow.setPersonalProfile(nativeUserProperties.getDefaultPersonalProfile());
                    } else {
                        userFollow.setPersonalProfile(userInfo.getUserInformationBO().getPersonalProfile());
                    }
                }
                //添加用户暖心勋章信息
                UserWarmLevelInfoDTO userWarmInfoCache = userWarmLevelService.getUserWarmInfoCache(userFollow.getUserId());
                UserEquityDTO equityDTO = userWarmInfoCache.getEquityDTO();
                userFollow.setUserWarmLevelDTO(equityDTO);
            });
        }
    }

    private List<UserCacheInfoBO> batchLoadFormCache(List<UserFollow> resultList) {
        // Collecting into a set drops duplicate user ids before the batch read.
        Set<Long> originUserIds = resultList.stream().map(UserFollow::getUserId).collect(Collectors.toSet());
        return userInfoCacheService.getBatchUserInfo(originUserIds);
    }

    private boolean notValidUser(Long currentUserId) {
        UserBriefInfoDTO userBriefInfoDTO = userInfoCacheService.loadBriefInfo(currentUserId);
        // A user counts as invalid when brief info is absent or its state equals the DISABLE code.
        return null == userBriefInfoDTO || Objects.equals(UserStatusEnum.DISABLE.getCode(), userBriefInfoDTO.getState());
    }

    /**
     * 处理 关注用户 逻辑
     * 可重试 , 重试 3次间隔 3秒
     *
     * @param userId       当前用户
     * @param followUserId 目标用户
     * @param type         状态
     * @return Boolean true 添加互关逻辑代表触发了互关 ,false 反之
     */
    @Retryable(value = {RetryException.class}, backoff = @Backoff(3000))
    @Override
    public Boolean addHuolaFriends(Long userId, Long followUserId, Byte type) {
        // Unlike follow, a self-follow here returns false.
        if (Objects.equals(userId, followUserId)) {
            //如果自己关注自己
            log.warn("用户: {} 自己关注自己", userId);
            return false;
        }
        Long minId = null;
        Long maxId = null;
        // Putting the smaller id first makes both directions of a pair share the key. With ids 7
        // and 3 and type 1, the key suffix is 3_7_1.
        if (userId > followUserId) {
            minId = followUserId;
            maxId = userId;
        } else {
            minId = userId;
            maxId = followUserId;
        }
        // Stays false when the requested state already holds, so the method then reports no mutual
        // change.
        Boolean result = false;
        //小伙伴用户之间关注锁
        String lockKey = SIX_ENJOY_USER_FOLLOW + minId + "_" + maxId + "_" + type;
        log.debug("lockKey:{}", lockKey);
        // This key matches the one follow takes before its friend-sync calls.
        if (distributedLock.lock(lockKey)) {
            try {
                //当前用户更新关注状态
                boolean currentFollow = isFollowed(userId, followUserId);
                log.info("当前是否关注：currentFollow {}", currentFollow);
                //对方方关注状态
                boolean targetFollow = isFollowed(followUserId, userId);
                log.info("当前是否关注：targetFollow {}", targetFollow);
                //当前用户是否关注目标用户
                if (UserFollowStatusEnum.FOLLOW.getCode() == type && !currentFollow) {
                    //关注相关逻辑
                    result = handlerFollowUser(targetFollow, userId, followUserId);
                } else if (UserFollowStatusEnum.UNFOLLOW.getCode() == type && currentFollow) {
                    //取消关注相关逻辑
                    result = handlerUnFollow(targetFollow, userId, followUserId);
                }
            } finally {
                distributedLock.unlock(lockKey);
            }
            // Unlike follow, this path makes no userSyncIntegrationService or friend-sync calls.
            return result;
        } else {
            log.debug("retry:{}", userId);
            // Throwing RetryException makes Spring Retry call again after 3000 ms, up to its
            // default of three attempts in total. This works only when the call comes through the
            // Spring proxy.
            throw new RetryException("触发重试：userId:" + userId + "，followUserId：" + followUserId + "，type：" + type);
        }
    }
}
