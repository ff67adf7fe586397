/*
 * Rule in the LOCATION_SWITCH_RULE group that never decides: apply ignores the context and always
 * returns true, leaving the choice to later rules.
 */
package com.zennerix.egg.user.location.rule;

import com.zennerix.egg.user.constant.OrderConstant;
import com.zennerix.egg.user.location.context.LocationSwitchContext;
import com.zennerix.newidea.component.annotations.RuleBean;
import com.zennerix.newidea.component.rule.IRule;

/**
 * 邀请定位
 */
@RuleBean(group = "LOCATION_SWITCH_RULE")
public class InviteLocationRule implements IRule<LocationSwitchContext> {

    @Override
    public boolean apply(LocationSwitchContext context) {
        // 不做匹配，交由后续规则处理
        return true;
    }

    /**
     * It still takes an order from OrderConstant like the other rules.
     */
    public int getOrder() {
        return OrderConstant.getOrder(getClass());
    }
}
