/*
 * Handles the POST_AUDIT_PASS warm action. execAction stores the rule detail, looked up by the
 * action's enum name, on the context. afterPost keeps a per-day, per-user Redis counter of
 * approved posts that earned warm value.
 */
package com.zennerix.egg.user.warmlevel.impl.handler;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.egg.user.warmlevel.impl.rule.PostAuditSuccessRule;
import com.zennerix.egg.user.warmlevel.impl.rule.WarmRule;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.DateUtils;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 温暖值处理Handler-帖子审核通过
 */
@Component
public class UserPostAuditActionHandler extends AbstractWarmActionHandler {

    @Autowired
    private RedisStringAdapter redisStringAdapter;

    @Override
    protected void execAction(WarmActionContext context) {
        context.setWarmRuleDetail(getWarmRule(context.getAction().name()));
    }

    @Override
    protected void afterPost(WarmActionContext context) {
        // 按天累计用户帖子审核通过获得温暖值的次数，保留48小时
        KeyGenerator keyGenerator = RedisConfig.USER_AUDIT_POST_WARM.copy()
                .appendKey(DateUtils.formatDate(new Date()))
                .appendKey(context.getUserId());
        // The key is a copy of the template plus today's formatted date and the user id, so
        // counting restarts each day for each user. One is added per approved post.
        redisStringAdapter.increment(keyGenerator, 1);
        // 48 * 60 * 60 = 172800. Each increment resets the expiry, so it runs from the latest
        // increment of that day.
        redisStringAdapter.expire(keyGenerator,48 * 60 * 60);
    }

    @Override
    public WarmRuleEnum support() {
        return WarmRuleEnum.POST_AUDIT_PASS;
    }

    @Override
    public Class<? extends WarmRule> bindRules() {
        return PostAuditSuccessRule.class;
    }
}
