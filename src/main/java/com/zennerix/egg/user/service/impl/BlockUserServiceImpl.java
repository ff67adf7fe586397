package com.zennerix.egg.user.service.impl;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.service.BlockUserService;
import com.zennerix.newidea.component.redis.RedisSetAdapter;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>拉黑或者降权的用户: the users that reached the block limit (type 1, left out of recommendations)
 * and those that reached the recommend limit (type 2, recommended after everyone else), each a Redis set</p>
 */
@Service
public class BlockUserServiceImpl implements BlockUserService {

    private static final int BLOCK_TYPE = 1;

    private static final int RECOMMEND_LIMIT_TYPE = 2;

    private final RedisSetAdapter redisSetAdapter;

    public BlockUserServiceImpl(RedisSetAdapter redisSetAdapter) {
        this.redisSetAdapter = redisSetAdapter;
    }

    @Override
    public Boolean isBlockLimitUser(Long userId) {
        // This only checks membership in the block-limit set; it does not check the type-2 set.
        return redisSetAdapter.exists(RedisConfig.USER_BLOCK_LIMIT, userId);
    }

    @Override
    public Boolean isRecommendLimitUser(Long userId) {
        return redisSetAdapter.exists(RedisConfig.RECOMMEND_BLOCK_LIMIT, userId);
    }

    /**
     * A user in both sets counts as blocked.
     */
    @Override
    public Map<Long, Integer> listBlockUser() {
        Map<Long, Integer> blockUserMap = new HashMap<>();
        // The order matters here: the block set is written second, so its type 1 overwrites type 2
        // for a user in both sets.
        redisSetAdapter.getAllMembers(RedisConfig.RECOMMEND_BLOCK_LIMIT, Long.class)
                .forEach(userId -> blockUserMap.put(userId, RECOMMEND_LIMIT_TYPE));
        redisSetAdapter.getAllMembers(RedisConfig.USER_BLOCK_LIMIT, Long.class)
                .forEach(userId -> blockUserMap.put(userId, BLOCK_TYPE));
        return blockUserMap;
    }
}
