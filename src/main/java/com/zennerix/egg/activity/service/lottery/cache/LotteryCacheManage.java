/*
 * Keeps lottery join state in Redis: a per-user hash whose fields are phase ids and whose values
 * are lists of join-code records, a per-day hash counting each user's free joins, and a per-phase
 * counter of joins. Keys are built anew on each call from shared base keys, and the date in the
 * free-join key makes those counts start again each day.
 */
package com.zennerix.egg.activity.service.lottery.cache;

import com.zennerix.dailyegg.integration.config.ActivityProperties;
import com.zennerix.egg.activity.constant.RedisConfig;
import com.zennerix.egg.activity.enums.LotteryJoinSourceEnum;
import com.zennerix.egg.dto.lottery.UserJoinCodeDTO;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;
import com.zennerix.newidea.component.redis.RedisSetAdapter;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.DateUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 抽奖缓存管理服务
 */
@Component
public class LotteryCacheManage {

    private RedisHashMapAdapter redisHashMapAdapter;
    private RedisStringAdapter redisStringAdapter;
    private final ActivityProperties activityProperties;
    private final RedisSetAdapter redisSetAdapter;
    /**
     * Lets the hash adapter read a field's value back as a list of join-code records; each read of
     * the join-code hash uses it.
     */
    private TypeReference<List<UserJoinCodeDTO>> joinTypeReference = new TypeReference<List<UserJoinCodeDTO>>() {
    };
    @Autowired
    public LotteryCacheManage(RedisHashMapAdapter redisHashMapAdapter,
                              RedisStringAdapter redisStringAdapter,
                              ActivityProperties activityProperties,
                              RedisSetAdapter redisSetAdapter) {
        this.redisHashMapAdapter = redisHashMapAdapter;
        this.redisStringAdapter = redisStringAdapter;
        this.activityProperties = activityProperties;
        this.redisSetAdapter = redisSetAdapter;
    }

    /**
     * 清除抽奖阶段缓存
     *
     * @param phaseId 阶段id
     */
    public void clearPhaseCache(Long phaseId) {
        // Removes only the phase's join counter; users' join-code lists for the phase stay in
        // their hashes.
        redisStringAdapter.remove(buildJoinNumKey(phaseId));
    }

    private KeyGenerator buildJoinKey(Long userId) {
        // One hash per user with each phase as a field, so getMyCodes reads all of a user's phases
        // in one call.
        return RedisConfig.USER_JOIN_TIMES_MAP.copy().appendKey(userId);
    }

    private KeyGenerator buildFreeJoinUser() {
        // The key ends with today's date, so a new day gives a new hash and every user's free-join
        // count starts over.
        return RedisConfig.LOTTERY_FREE_JOIN_USER.copy()
                .appendKey(DateUtils.PATTERN_NO_DELIMITER_FORMAT.get().format(new Date()));
    }

    public Boolean hasFreeJoinTime(Long userId) {
        if (null == userId) {
            return false;
        }
        Long joinTimes = redisHashMapAdapter.getLong(buildFreeJoinUser(), userId.toString());
        // True while today's count is below the configured free times: with free times 3, a count
        // of 2 gives true and a count of 3 gives false.
        return joinTimes < activityProperties.getFreeTimes();
    }

    public void consumeFreeJoinTime(Long userId) {
        KeyGenerator key = buildFreeJoinUser();
        // Counts one more free join for today, then sets the key's expiry through
        // expireWithDisrupt with the value of DateUtils.getCurSeconds().
        redisHashMapAdapter.increment(key, userId.toString(), 1);
        redisHashMapAdapter.expireWithDisrupt(key, DateUtils.getCurSeconds());
    }

    /**
     * Gives back a free join consumed today, for a join that failed after taking it.
     */
    public void giveBackFreeJoinTime(Long userId) {
        // Only decrements the count; the key's expiry stays as consumeFreeJoinTime set it.
        redisHashMapAdapter.increment(buildFreeJoinUser(), userId.toString(), -1);
    }

    /**
     * 获取用户参与抽奖次数
     *
     * @param phaseId  阶段id
     * @param userId   用户id
     * @param maxType  参与类型
     * @return 用户参与抽奖次数
     */
    public Long getAppJoinTimes(Long phaseId, Long userId,int maxType) {
        KeyGenerator key = buildJoinKey(userId);
        Date now = new Date();
        // Only this phase's records are read; no record gives 0.
        List<UserJoinCodeDTO> userJoinCodes = redisHashMapAdapter.get(key, String.valueOf(phaseId), joinTypeReference );
        if (null == userJoinCodes) {
            return 0L;
        }
        return userJoinCodes.stream()
                    .filter(joinCode -> {
                        boolean isApp = Objects.equals(joinCode.getType(), LotteryJoinSourceEnum.APP.getCode());
                        // maxType 0 counts every APP join in the phase, any other value only APP
                        // joins made today: with three APP codes, one of them from today, maxType
                        // 0 gives 3 and maxType 1 gives 1. Records from other sources never count.
                        return  maxType == 0 ? isApp : isApp  && Objects.nonNull(joinCode.getJoinTime()) && DateUtils.isSameDay(joinCode.getJoinTime(), now);
                    })
                    .count();
    }

    /**
     * 写入抽奖码
     *
     * @param phaseId  阶段id
     * @param userId   用户id
     * @param joinCode 抽奖码
     * @param source   参与来源
     */
    public void addJoinCode(Long phaseId, Long userId, String joinCode, Integer source) {
        KeyGenerator key = buildJoinKey(userId);
        String subKey = String.valueOf(phaseId);
        // Read-modify-write on the whole list; JoinStrategyManage holds the lock of the user and
        // phase around the join, so two joins of one user in one phase do not interleave here.
        List<UserJoinCodeDTO> userJoinCodes = redisHashMapAdapter.get(key, subKey, joinTypeReference );
        if (null == userJoinCodes) {
            userJoinCodes = Lists.newArrayList();
        }
        // Each code is stamped with its source and the current time, which getAppJoinTimes filters
        // on.
        userJoinCodes.add(UserJoinCodeDTO.builder().code(joinCode).type(source).joinTime(new Date()).build());
        redisHashMapAdapter.put(key, subKey, userJoinCodes );
    }

    /**
     * 获取用户在阶段列表中所有抽奖码
     *
     * @param phaseIds  阶段id
     * @param userId    用户id
     * @return 用户在阶段列表中所有抽奖码
     */
    public Map<Long, List<String>> getMyCodes(List<Long> phaseIds, Long userId)
    {
        // Returns before touching Redis when no phase ids are given.
        if (CollectionUtils.isEmpty(phaseIds)) {
            return Maps.newHashMap();
        }
        KeyGenerator key = buildJoinKey(userId);
        Map<Long, List<String>> result = Maps.newHashMap();
        Map<String, List<UserJoinCodeDTO>> entries = redisHashMapAdapter.entries(key, joinTypeReference );
        entries.forEach((phaseIdStr, codes) -> {
            // Matches phase ids as text against the hash fields; a requested phase with no codes
            // is absent from the result, not mapped to an empty list.
            if (phaseIds.stream().anyMatch(phaseId -> String.valueOf(phaseId).equals(phaseIdStr))) {
                result.put(Long.valueOf(phaseIdStr), codes.stream().map(UserJoinCodeDTO::getCode).collect(Collectors.toList()));
            }
        });
        return result;
    }

    private KeyGenerator buildJoinNumKey(Long phaseId) {
        return RedisConfig.PHASE_JOIN_NUM.copy().appendKey(phaseId);
    }

    public Long incrementJoinNum(Long phaseId) {
        return redisStringAdapter.increment(buildJoinNumKey(phaseId));
    }

    public Long getJoinNum(Long phaseId) {
        return redisStringAdapter.getLong(buildJoinNumKey(phaseId));
    }

    public void decrementJoinNum(Long phaseId) {
        // Undoes one incrementJoinNum; nothing here keeps the counter from going below zero.
        redisStringAdapter.decrement(buildJoinNumKey(phaseId));
    }


}
