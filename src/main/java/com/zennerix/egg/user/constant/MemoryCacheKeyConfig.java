/*
 * Defines local in-memory cache keys. The user info and brief info keys each allow 100,000 entries
 * kept for 24 hours, with expiredAfterRead set. The recommend key allows 10,000 entries for one
 * hour and does not set expiredAfterRead.
 */
package com.zennerix.egg.user.constant;

import com.zennerix.newidea.component.sync.key.SyncCacheKey;

import java.util.concurrent.TimeUnit;

/**
 * 本地缓存
 **/

public class MemoryCacheKeyConfig {

    public static SyncCacheKey MEMORY_CACHE_KEY = SyncCacheKey.builder("user", "info")
        .maximumSize(100_000L).duration(24L).timeUnit(TimeUnit.HOURS).expiredAfterRead().build();

    public static SyncCacheKey MEMORY_USER_BRIRF_CACHE_KEY = SyncCacheKey.builder("user", "briefInfo")
        .maximumSize(100_000L).duration(24L).timeUnit(TimeUnit.HOURS).expiredAfterRead().build();

    public static SyncCacheKey RECOMMEND_USER_CACHE_KEY = SyncCacheKey.builder("user", "recommend")
        .maximumSize(10_000L).duration(1L).timeUnit(TimeUnit.HOURS).build();
}
