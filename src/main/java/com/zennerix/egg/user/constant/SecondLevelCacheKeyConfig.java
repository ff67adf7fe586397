/*
 * Declares one static SyncCacheKey built from the segments merchant and user.
 */
package com.zennerix.egg.user.constant;

import com.zennerix.newidea.component.sync.key.SyncCacheKey;

public class SecondLevelCacheKeyConfig {

    public static SyncCacheKey MERCHANT_USER_INFO = SyncCacheKey.build("merchant","user");
}
