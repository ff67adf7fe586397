/*
 * Holds the shared sync cache key for user information, built from the segments "user" and "info".
 */
package com.zennerix.egg.user.constant;

import com.zennerix.newidea.component.sync.key.SyncCacheKey;

public class BaseCacheKeyConfig {
    /**
     * 用户信息同步缓存
     */
    public static SyncCacheKey USER_INFO_CACHE_KEY = new SyncCacheKey("user", "info");
}
