/*
 * Passes only while the user id is not a member of the USER_REGISTER_WARM set, so this limit has
 * no daily reset, and the rule detail's limitNum is not read.
 */
package com.zennerix.egg.user.warmlevel.impl.rule;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.newidea.component.redis.RedisSetAdapter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 注册只获得一次温暖值 (the set of users its handler writes in afterPost)
 */
@Component
public class WarmRegisterRule implements WarmRule {

    @Autowired
    private RedisSetAdapter redisSetAdapter;

    @Override
    public boolean check(WarmActionContext context) {
        return !redisSetAdapter.exists(RedisConfig.USER_REGISTER_WARM.copy(), context.getUserId());
    }
}
