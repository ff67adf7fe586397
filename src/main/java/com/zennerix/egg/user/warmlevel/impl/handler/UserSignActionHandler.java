/*
 * Grants warm value for the daily sign-in. It loads the rule named after the SIGN action, binds
 * SignRule to enforce the daily limit, and after each grant counts the sign-in in Redis.
 */
package com.zennerix.egg.user.warmlevel.impl.handler;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.egg.user.warmlevel.impl.rule.SignRule;
import com.zennerix.egg.user.warmlevel.impl.rule.WarmRule;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.DateUtils;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 温暖值处理Handler-每日签到
 */
@Component
public class UserSignActionHandler extends AbstractWarmActionHandler {

    @Autowired
    private RedisStringAdapter redisStringAdapter;

    @Override
    protected void execAction(WarmActionContext context) {
        // The rule is looked up by the enum constant's name, so the stored rule must be keyed by
        // that exact name.
        context.setWarmRuleDetail(getWarmRule(context.getAction().name()));
    }

    @Override
    protected void afterPost(WarmActionContext context) {
        // 按天累计用户签到获得温暖值的次数，保留48小时
        KeyGenerator keyGenerator = RedisConfig.USER_SIGN_WARM.copy()
                .appendKey(DateUtils.formatDate(new Date()))
                .appendKey(context.getUserId());
        // The key parts (USER_SIGN_WARM, today's formatted date, user id) match what
        // WarmRule.underDailyLimit reads for SignRule; any other layout would leave the limit
        // reading a counter that never grows.
        redisStringAdapter.increment(keyGenerator, 1);
        redisStringAdapter.expire(keyGenerator, 48 * 60 * 60);
    }

    @Override
    public WarmRuleEnum support() {
        return WarmRuleEnum.SIGN;
    }

    @Override
    public Class<? extends WarmRule> bindRules() {
        return SignRule.class;
    }
}
