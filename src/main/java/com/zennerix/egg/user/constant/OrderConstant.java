/*
 * Ranks the location switch rule classes by their position in a fixed list.
 */
package com.zennerix.egg.user.constant;

import com.zennerix.egg.user.location.rule.ActualLocationRule;
import com.zennerix.egg.user.location.rule.ForceLocationRule;
import com.zennerix.egg.user.location.rule.HistoryLocationRule;
import com.zennerix.egg.user.location.rule.InviteLocationRule;

import java.util.Arrays;
import java.util.List;

/**
 * 规则的执行顺序，越小越先执行
 */
public final class OrderConstant {

    private OrderConstant() {
    }

    /**
     * 定位切换规则：历史定位（默认定位需重新定位）、真实定位、邀请定位，最后强制定位
     */
    private static final List<Class<?>> LOCATION_SWITCH_RULE_ORDER = Arrays.asList(
            HistoryLocationRule.class, ActualLocationRule.class, InviteLocationRule.class, ForceLocationRule.class);

    public static int getOrder(Class<?> ruleClass) {
        // indexOf compares classes by equality: the four listed rules get 0 to 3, so
        // ActualLocationRule gives 1, and any other class, even a subclass of a listed rule, gets
        // Integer.MAX_VALUE and ranks after all of them.
        int order = LOCATION_SWITCH_RULE_ORDER.indexOf(ruleClass);
        return order < 0 ? Integer.MAX_VALUE : order;
    }
}
