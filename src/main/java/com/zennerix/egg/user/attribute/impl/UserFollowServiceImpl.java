/*
 * Implements following and unfollowing between users, keeping three stores in step: the follow
 * table reached through UserFollowMapper, a per-user Redis set of followed user IDs, and the fan
 * records kept by UserFunsService. isFollowed loads that Redis set from the table on first use,
 * and every later follow check reads through it, including the before-state that follow branches
 * on. follow checks both users, takes a distributed lock on the directed pair, then writes rows,
 * cache, fan records, counts and a message notice. The paged list queries read from the mappers,
 * then fill in profile and warm-level data for each record from the user info cache.
 */
package com.zennerix.egg.user.attribute.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.component.mybatis.dto.PlusPageModelDTO;
import com.zennerix.egg.common.enums.UserStatusEnum;
import com.zennerix.egg.mq.common.constant.UserEventEnum;
import com.zennerix.egg.mq.common.model.dto.PushPayloadInfo;
import com.zennerix.egg.user.attribute.UserAttributeService;
import com.zennerix.egg.user.attribute.UserFollowService;
import com.zennerix.egg.user.attribute.UserFunsService;
import com.zennerix.egg.user.attribute.UserTagService;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.enums.UserFollowStatusEnum;
import com.zennerix.egg.user.equitylevelmedal.impl.UserEquityLevelMedalServiceImpl;
import com.zennerix.egg.user.info.UserInfoCacheService;
import com.zennerix.egg.user.integration.MessageFacadeIntegrationService;
import com.zennerix.egg.user.integration.NewsIntegrationService;
import com.zennerix.egg.user.mapper.UserFollowMapper;
import com.zennerix.egg.user.mapper.UserFunsMapper;
import com.zennerix.egg.user.model.UserEquityDTO;
import com.zennerix.egg.user.model.bo.UserCacheInfoBO;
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
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class UserFollowServiceImpl implements UserFollowService {

    private static final Logger log = LoggerFactory.getLogger(UserFollowServiceImpl.class);
    /**
     * Prefix of the distributed lock key built in follow.
     */
    private static final String USER_FOLLOW = "USER_FOLLOW_";
    /**
     * Lifetime passed to redisStringAdapter.set for the follow-message marker that addFollow
     * writes.
     */
    private static final Long FOLLOW_CACHE_EXPIRED = 1296000L;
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
    @Resource
    private NewsIntegrationService newsIntegrationService;
    @Resource
    private UserTagService userTagService;
    @Autowired
    private UserWarmLevelService userWarmLevelService;
    @Autowired
    private UserEquityLevelMedalServiceImpl userEquityLevelMedalService;
    @Resource
    private UserInfoCacheService userInfoCacheService;

    /**
     * 判断用户是否关注了某个用户
     *
     * @param currentUserId  当前用户ID
     * @param targetUserId 被关注的用户ID
     * @return 是否关注
     */
    @Override
    public Boolean isFollowed(Long currentUserId, Long targetUserId) {
        KeyGenerator keyGenerator = this.getFollowRedisKey(currentUserId);
        // A missing key means this user's set was never loaded, so it is filled from the table;
        // once it exists, the table is not read again here.
        if (!redisSetAdapter.hasKey(keyGenerator)) {
            List<Long> targetUserIdList = userFollowMapper.getFollowedUserIdList(currentUserId);
            if (CollectionUtils.isEmpty(targetUserIdList)) {
                // 占位值，避免重复查库
                redisSetAdapter.add(keyGenerator, -1L);
                return false;
            }
            redisSetAdapter.add(keyGenerator, targetUserIdList.toArray());
        }
        // With the set loaded, the answer is a Redis membership test on targetUserId.
        return redisSetAdapter.exists(keyGenerator, targetUserId);
    }

    @Override
    public List<Long> isFolloweds(Long currentUserId, List<Long> targetUserIds) {
        // Runs one isFollowed per ID, keeping input order and any duplicates; the first call loads
        // the set, so later calls only test membership.
        List<Long> result = new ArrayList<>();
        for (Long targetUserId : targetUserIds) {
            if (this.isFollowed(currentUserId, targetUserId)) {
                result.add(targetUserId);
            }
        }
        return result;
    }

    /**
     * 判断是否收到消息提醒
     *
     * @param userId 当前用户ID
     * @param targetUserId 被关注的用户ID
     * @return true：有消息推送
     */
    @Override
    public Boolean hasFollowMsg(Long userId, Long targetUserId) {
        // The key is (user being followed, follower), matching the marker addFollow writes as
        // (followId, userId).
        KeyGenerator key = RedisConfig.COMSUME_FOLLOW_INFO.copy().appendKey(userId).appendKey(targetUserId);
        if (redisStringAdapter.hasKey(key)) {
            // Removing the marker makes the notice one-shot: a second call returns false until
            // another follow writes it again.
            redisStringAdapter.remove(key);
            return true;
        }
        return false;
    }

    /**
     * 关注或者取消关注用户
     * 取消关注时:如果targetUser关注了currentUser,需要把targetUser的数据库变为关注状态
     *
     * @param userId       用户ID
     * @param followUserId 被关注的用户ID
     * @param type         类型(1:关注 2:取消关注)
     * @return 是否关注
     */
    @Override
    public Boolean follow(Long userId, Long followUserId, Byte type) {
        // A user missing from the cache or in the DISABLE state makes the call return false with
        // nothing written.
        if(this.notValidUser(userId)) {
            return false;
        }
        if(this.notValidUser(followUserId)) {
            return false;
        }
        // 不能自己关注自己
        if (Objects.equals(userId, followUserId)) {
            // A self-follow only logs and returns true; nothing is written.
            log.warn("用户: {} 自己关注自己", userId);
            return true;
        }

        // The key is directional: A following B locks USER_FOLLOW_A_B, while B following A locks
        // USER_FOLLOW_B_A.
        String lockKey = USER_FOLLOW + userId + "_" + followUserId;
        // If the lock is not taken, nothing is written and the method still returns true.
        if (distributedLock.lock(lockKey)) {
            try {
                // 判断是否已经关注过
                boolean currentFollow = this.isFollowed(userId, followUserId);
                // Both directions are read before any write, so the branches below act on the
                // state before this call.
                boolean targetFollow = this.isFollowed(followUserId, userId);
                // Following while already following, unfollowing while not following, or any other
                // type value changes nothing.
                if (UserFollowStatusEnum.FOLLOW.getCode() == type && !currentFollow) {
                    if (targetFollow) {
                        // Mutual case, e.g. A follows B while B already follows A: A's row becomes
                        // EACH_FOLLOW, B's row is updated to EACH_FOLLOW, and both fan records
                        // carry EACH_FOLLOW.
                        this.addFollow(userId, followUserId, UserFollowStatusEnum.EACH_FOLLOW.getCode());
                        this.modifyFollow(followUserId, userId, UserFollowStatusEnum.EACH_FOLLOW.getCode());
                        userFunsService.setFuns(userId, followUserId, UserFollowStatusEnum.EACH_FOLLOW.getCode());
                        userFunsService.addFuns(followUserId, userId, UserFollowStatusEnum.EACH_FOLLOW.getCode());
                    } else {
                        // One-way case: only the follower's row and the target's fan record are
                        // written, both as FOLLOW.
                        this.addFollow(userId, followUserId, UserFollowStatusEnum.FOLLOW.getCode());
                        userFunsService.addFuns(followUserId, userId, UserFollowStatusEnum.FOLLOW.getCode());
                    }
                    userAttributeService.addUserFollowCount(userId, followUserId, true);
                    // 添加消息
                    messageFacadeIntegrationService.addFollowMessage(followUserId);
                } else if (UserFollowStatusEnum.UNFOLLOW.getCode() == type && currentFollow) {
                    // The fan record is removed, then the follower's row is marked UNFOLLOW and
                    // dropped from the follower's Redis set.
                    userFunsService.removeFuns(followUserId, userId);
                    this.removeFollow(userId, followUserId);
                    if (targetFollow) {
                        // If the target still follows back, a former EACH_FOLLOW pair drops to
                        // one-way FOLLOW on the target's row and on the fan record.
                        this.modifyFollow(followUserId, userId, UserFollowStatusEnum.FOLLOW.getCode());
                        userFunsService.setFuns(userId, followUserId, UserFollowStatusEnum.FOLLOW.getCode());
                    }
                    // The count update mirrors the one after a follow, with false in place of
                    // true.
                    userAttributeService.addUserFollowCount(userId, followUserId, false);
                }
            } finally {
                distributedLock.unlock(lockKey);
            }
        }
        return true;
    }

    private void addFollow(Long userId, Long followId, byte type) {
        UserFollowRecord follow = new UserFollowRecord();
        follow.setUserId(userId);
        follow.setFollowedUserId(followId);
        follow.setType(type);
        // Update first: a count of 0 means no row exists for this pair, so a row with a new
        // sequence ID is inserted; an earlier row of the pair, marked UNFOLLOW, is reused.
        int update = userFollowMapper.updateFollowedStatus(follow);
        if (0 == update) {
            follow.setId(SequenceHolder.nextLongId());
            userFollowMapper.insertFollowed(follow);
        }
        // Inside follow, isFollowed has already loaded this user's set, so this add extends a
        // loaded set; a -1 placeholder may stay beside the new ID.
        redisSetAdapter.add(this.getFollowRedisKey(userId), followId);
        PushPayloadInfo.build().setType(UserEventEnum.ADD_FOLLOW.type).addExtend("userId",followId)
                .addExtend("followUserId", userId).addExtend("followType", type);
        // Marker read and removed by hasFollowMsg(followId, userId).
        KeyGenerator comsumeKey = RedisConfig.COMSUME_FOLLOW_INFO.copy().appendKey(followId).appendKey(userId);
        redisStringAdapter.set(comsumeKey, "", FOLLOW_CACHE_EXPIRED.longValue());
    }

    private void modifyFollow(Long userId, Long followId, byte type) {
        // UNFOLLOW goes through removeFollow so the Redis set is updated too; other types only
        // change the row's status, since the pair stays followed.
        if (UserFollowStatusEnum.UNFOLLOW.getCode() == type) {
            this.removeFollow(userId, followId);
        } else {
            UserFollowRecord follow = new UserFollowRecord();
            follow.setUserId(userId);
            follow.setFollowedUserId(followId);
            follow.setType(type);
            userFollowMapper.updateFollowedStatus(follow);
        }
    }

    private void removeFollow(Long userId, Long followId) {
        UserFollowRecord follow = new UserFollowRecord();
        follow.setUserId(userId);
        follow.setFollowedUserId(followId);
        follow.setType(UserFollowStatusEnum.UNFOLLOW.getCode());
        // The row is kept and marked UNFOLLOW, so addFollow's update can revive it later; with no
        // row, nothing is inserted.
        userFollowMapper.updateFollowedStatus(follow);
        redisSetAdapter.remove(this.getFollowRedisKey(userId), followId);
    }

    /**
     * 分页查询关注列表
     *
     * @param param 查询条件
     * @return 分页列表
     */
    @Override
    public IPageModel<UserFollow> followList(UserFollowParam param) {
        // Page number and size come straight from the param; the mapper runs the paged query with
        // the same param as its filter.
        IPage<UserFollow> queryParam = new Page<>(param.getPageNum(), param.getPageSize());
        IPage<UserFollow> pageResult = userFollowMapper.queryFollowByPage(queryParam, param);
        // 获取用户的额外信息：昵称、头像
        this.fillExtraInfo(pageResult.getRecords());
        return PlusPageModelDTO.build(pageResult);
    }

    /**
     * 查询粉丝列表
     *
     * @param param 查询参数
     * @return 粉丝列表
     */
    @Override
    public IPageModel<UserFollow> queryFunsByPage(UserFollowParam param) {
        IPage<UserFollow> queryParam = new Page<>(param.getPageNum(), param.getPageSize());
        // Fans come from the fan table, not the follow table.
        IPage<UserFollow> pageResult = userFunsMapper.queryFunsByPage(queryParam, param);
        this.fillExtraInfo(pageResult.getRecords());
        for (UserFollow record : pageResult.getRecords()) {
            // A fan record in one-way FOLLOW is returned as UNFOLLOW, meaning the page owner does
            // not follow that fan back; EACH_FOLLOW records keep their status.
            if (Objects.equals(record.getStatus(), UserFollowStatusEnum.FOLLOW.getCode())) {
                record.setStatus(UserFollowStatusEnum.UNFOLLOW.getCode());
            }
        }
        return PlusPageModelDTO.build(pageResult);
    }

    /**
     * 获取用户关注的用户ID列表
     *
     * @param userId 用户ID
     * @return 关注的用户ID列表
     */
    @Override
    public List<Long> followUserIdList(Long userId) {
        // Reads the cache, or the table while the key is not loaded; the -1 placeholder is no
        // follow.
        if (!redisSetAdapter.hasKey(this.getFollowRedisKey(userId))) {
            // Reads the table directly without filling the cache, so this call leaves the key
            // still unloaded.
            return userFollowMapper.getFollowedUserIdList(userId);
        }
        Set<Long> list = redisSetAdapter.getAllMembers(this.getFollowRedisKey(userId), Long.class);
        // Drops the -1 placeholder that isFollowed stores for a user with no follows.
        list.remove(-1L);
        return new ArrayList<>(list);
    }

    private KeyGenerator getFollowRedisKey(Long userId) {
        return RedisConfig.USER_FOLLOW_LIST.copy().appendKey(userId);
    }

    /**
     * 填充用户详情
     *
     * @param resultList 关注记录列表
     */
    private void fillExtraInfo(List<UserFollow> resultList) {
        // Null or empty pages return at once, skipping the cache lookup.
        if (CollectionUtils.isEmpty(resultList)) {
            return;
        }

        // One batch cache call covers the whole page rather than one lookup per record.
        List<UserCacheInfoBO> userInfoList = this.batchLoadFormCache(resultList);

        resultList.forEach(userFollow -> {
            // Linear search of the batch for the record's userId; a record with no cached user
            // keeps its own profile fields but still gets warm-level data below.
            Optional<UserCacheInfoBO> userInfoOptional = userInfoList.stream().filter(user -> user.getUserId().equals(userFollow.getUserId())).findFirst();

            if (userInfoOptional.isPresent()) {
                UserCacheInfoBO userInfo = userInfoOptional.get();
                userFollow.setNickname(userInfo.getNickname());
                userFollow.setHeadImg(userInfo.getHeadImg());
                userFollow.setSex(userInfo.getSex());
                // Users flagged as still having the default profile are shown the configured
                // default text instead of their stored one.
                if (Objects.equals(userInfo.getUserInformationBO().getIsDefaultPersonalProfile(), Boolean.TRUE)) {
                    userFollow.setPersonalProfile(nativeUserProperties.getDefaultPersonalProfile());
                } else {
                    userFollow.setPersonalProfile(userInfo.getUserInformationBO().getPersonalProfile());
                }
            }
            // Warm-level data is fetched once per record, outside the batch load.
            UserWarmLevelInfoDTO userWarmInfoCache = userWarmLevelService.getUserWarmInfoCache(userFollow.getUserId());
            UserEquityDTO equityDTO = userWarmInfoCache.getEquityDTO();
            userFollow.setUserWarmLevelDTO(equityDTO);
        });
    }

    /**
     * 批量从缓存中加载用户信息
     *
     * @param resultList resultList
     * @return 返回缓存信息
     */
    private List<UserCacheInfoBO> batchLoadFormCache(List<UserFollow> resultList) {

        // Collecting into a Set removes repeated user IDs before the batch lookup.
        Set<Long> originUserIds = resultList.stream().map(UserFollow::getUserId).collect(Collectors.toSet());
        return userInfoCacheService.getBatchUserInfo(originUserIds);
    }

    /**
     * 校验用户状态
     *
     * @param userId 用户ID
     * @return true：无效
     */
    private boolean notValidUser(Long userId) {
        UserCacheInfoBO userCacheInfoBO = userInfoCacheService.load(userId);
        // Invalid when no cached user exists or its state equals the DISABLE code.
        return null == userCacheInfoBO || Objects.equals(Integer.valueOf(UserStatusEnum.DISABLE.getCode()), userCacheInfoBO.getState());
    }

}
