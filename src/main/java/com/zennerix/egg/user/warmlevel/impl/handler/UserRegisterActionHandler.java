/*
 * Handles the REGISTER warm action. execAction stores the rule detail, looked up by the action's
 * enum name, on the context. afterPost adds the user id to a single Redis set of users rewarded
 * for registering.
 */
package com.zennerix.egg.user.warmlevel.impl.handler;

import com.zennerix.egg.user.constant.RedisConfig;
import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.egg.user.warmlevel.impl.rule.WarmRegisterRule;
import com.zennerix.egg.user.warmlevel.impl.rule.WarmRule;
import com.zennerix.newidea.component.redis.RedisSetAdapter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 温暖值处理Handler-注册
 */
@Component
public class UserRegisterActionHandler extends AbstractWarmActionHandler {

    @Autowired
    private RedisSetAdapter redisSetAdapter;

    @Override
    protected void execAction(WarmActionContext context) {
        context.setWarmRuleDetail(getWarmRule(context.getAction().name()));
    }

    @Override
    protected void afterPost(WarmActionContext context) {
        // Unlike the comment and audit handlers, this key has no date part and no expiry is set
        // here, so the user id stays in the set.
        redisSetAdapter.add(RedisConfig.USER_REGISTER_WARM.copy(), context.getUserId());
    }

    @Override
    public WarmRuleEnum support() {
        return WarmRuleEnum.REGISTER;
    }

    @Override
    public Class<? extends WarmRule> bindRules() {
        return WarmRegisterRule.class;
    }
}
