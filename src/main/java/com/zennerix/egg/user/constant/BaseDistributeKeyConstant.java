/*
 * Derives lock key generators from one private base set to module user and group lock. Each public
 * key calls copy() on that base and then appends its own name, rather than appending to the shared
 * base.
 */
package com.zennerix.egg.user.constant;

import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.impl.DefaultKeyGenerator;

public class BaseDistributeKeyConstant {

    private static KeyGenerator BASE_KEY = DefaultKeyGenerator.build().setModule("user").setGroup("lock");

    // 注销锁
    public static KeyGenerator CANCEL_USER_LOCK_KEY = BASE_KEY.copy().appendKey("cancel_user");

    // 微信绑定解绑
    public static KeyGenerator USER_BIND_WX_LOCK_KEY = BASE_KEY.copy().appendKey("bind_wx");

    public static KeyGenerator SET_TEST_USER_LOCK_KEY = BASE_KEY.copy().appendKey("test_user");

}
