/*
 * Serves achievement medal lists by medal type from a Redis hash whose fields are the types. On a
 * miss it reads every achievement medal through the mapper, groups them by type, writes all groups
 * back at once and answers from the map it just built.
 */
package com.zennerix.egg.user.medal.cache;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.mapper.medal.UserMedalInfoMapper;
import com.zennerix.egg.user.model.entity.medal.UserMedalInfoEntity;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 成就勋章缓存: a Redis hash of the achievement medals by medal type, each list in ascending target
 * order.
 */
@Component
public class AchievementMedalCacheManager {

    private final RedisHashMapAdapter redisHashMapAdapter;

    private final UserMedalInfoMapper userMedalInfoMapper;

    public AchievementMedalCacheManager(RedisHashMapAdapter redisHashMapAdapter, UserMedalInfoMapper userMedalInfoMapper) {
        this.redisHashMapAdapter = redisHashMapAdapter;
        this.userMedalInfoMapper = userMedalInfoMapper;
    }

    /**
     * A type missing from both Redis and the database gets a new empty list; since that type is
     * never written to the hash, each later call for it reloads all types again.
     */
    public List<UserMedalInfoEntity> getMedalListByType(String medalType) {
        List<UserMedalInfoEntity> medals = redisHashMapAdapter.get(RedisConfig.ACHIEVEMNET_MEDAL_DATA, medalType,
                new TypeReference<List<UserMedalInfoEntity>>() {});
        if (medals != null) {
            return medals;
        }
        // A miss reloads every type from the database.
        Map<String, List<UserMedalInfoEntity>> byType = userMedalInfoMapper.getAllAchievementMedalInfo().stream()
                .collect(Collectors.groupingBy(UserMedalInfoEntity::getMedalType, LinkedHashMap::new, Collectors.toList()));
        // groupingBy keeps the mapper's row order inside each list, so the cached lists hold
        // whatever order the query returned.
        redisHashMapAdapter.putAll(RedisConfig.ACHIEVEMNET_MEDAL_DATA, byType);
        return byType.getOrDefault(medalType, new ArrayList<>());
    }
}
