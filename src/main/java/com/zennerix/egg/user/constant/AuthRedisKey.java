/*
 * Uninstantiable holder of two Redis key generators for user auth codes and auth resources, each
 * built from three name segments.
 */
package com.zennerix.egg.user.constant;

import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.impl.DefaultKeyGenerator;

public class AuthRedisKey {

    private AuthRedisKey() {
    }

    public static KeyGenerator USER_AUTH_CODE = DefaultKeyGenerator.build("user","auth","code");

    public static KeyGenerator USER_AUTH_RESOURCE = DefaultKeyGenerator.build("user","auth","resource");
}
