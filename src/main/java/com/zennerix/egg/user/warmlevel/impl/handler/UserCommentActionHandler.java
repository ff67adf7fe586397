/*
 * Handles the COMMENT warm action. execAction looks up the rule detail by the action's enum name
 * and stores it on the context. afterPost keeps a per-day, per-user counter of rewarded comments
 * in Redis.
 */
package com.zennerix.egg.user.warmlevel.impl.handler;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.egg.user.warmlevel.impl.rule.CommentRule;
import com.zennerix.egg.user.warmlevel.impl.rule.WarmRule;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.DateUtils;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 温暖值处理Handler-用户评论
 */
@Component
public class UserCommentActionHandler extends AbstractWarmActionHandler {

    @Autowired
    private RedisStringAdapter redisStringAdapter;

    @Override
    protected void execAction(WarmActionContext context) {
        context.setWarmRuleDetail(getWarmRule(context.getAction().name()));
    }

    @Override
    protected void afterPost(WarmActionContext context) {
        // 按天累计用户评论获得温暖值的次数，保留48小时
        KeyGenerator keyGenerator = RedisConfig.USER_COMMENT_WARM.copy()
                .appendKey(DateUtils.formatDate(new Date()))
                .appendKey(context.getUserId());
        // The key joins a copy of the template with today's formatted date and the user id, so
        // each user starts a fresh counter each day. Each call adds 1 for this comment.
        redisStringAdapter.increment(keyGenerator, 1);
        // 48 * 60 * 60 = 172800. The expiry is reset on every increment, so the key lives that
        // long after the day's last increment.
        redisStringAdapter.expire(keyGenerator,48 * 60 * 60);
    }

    @Override
    public WarmRuleEnum support() {
        return WarmRuleEnum.COMMENT;
    }

    @Override
    public Class<? extends WarmRule> bindRules() {
        return CommentRule.class;
    }
}
