package com.zennerix.egg.user.warmlevel.impl.rule;

import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;
import com.zennerix.newidea.component.tools.DateUtils;

import java.util.Date;

/**
 * 梦想值规则: the rule a warm action handler binds (WarmActionHandler.bindRules).
 */
public interface WarmRule {

    /**
     * @return true when the action may still change the user's warm value
     */
    boolean check(WarmActionContext context);

    /**
     * The user's count of today under the given counter (key, date, user id) is below the rule's
     * daily limit; a rule without a limit always passes.
     */
    static boolean underDailyLimit(RedisStringAdapter redisStringAdapter, KeyGenerator counter, WarmActionContext context) {
        // A null limitNum means no daily limit. The rule detail itself must be non-null, which
        // handle checks before any rule runs.
        Integer limitNum = context.getWarmRuleDetail().getLimitNum();
        // The count is read before afterPost increments it. With limitNum 3, counts 0, 1 and 2
        // pass and the fourth action that day fails.
        return limitNum == null || redisStringAdapter.getLong(counter.copy()
                .appendKey(DateUtils.formatDate(new Date()))
                .appendKey(context.getUserId())) < limitNum;
    }
}
