/*
 * Lets an approved post grant warm value while today's count under USER_AUDIT_POST_WARM for the
 * user stays below limitNum. With a limit of 1, a count of 0 passes and a count of 1 fails.
 */
package com.zennerix.egg.user.warmlevel.impl.rule;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.newidea.component.redis.RedisStringAdapter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 帖子审核通过每日获得温暖值的次数未达上限 (the day's counter its handler writes in afterPost)
 */
@Component
public class PostAuditSuccessRule implements WarmRule {

    @Autowired
    private RedisStringAdapter redisStringAdapter;

    @Override
    public boolean check(WarmActionContext context) {
        return WarmRule.underDailyLimit(redisStringAdapter, RedisConfig.USER_AUDIT_POST_WARM, context);
    }
}
