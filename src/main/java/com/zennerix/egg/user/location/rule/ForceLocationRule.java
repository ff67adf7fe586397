/*
 * Rule in the LOCATION_SWITCH_RULE group that always decides. It sets FORCE_SWITCH, the configured
 * default location as the area code and its own class, then returns false so no later rule handles
 * the context.
 */
package com.zennerix.egg.user.location.rule;

import com.zennerix.egg.user.constant.OrderConstant;
import com.zennerix.egg.user.constant.SwitchType;
import com.zennerix.egg.user.constant.UserBizConfigProperties;
import com.zennerix.egg.user.location.context.LocationSwitchContext;
import com.zennerix.newidea.component.annotations.RuleBean;
import com.zennerix.newidea.component.rule.IRule;
import lombok.AllArgsConstructor;

/**
 * 强制定位
 */
@RuleBean(group = "LOCATION_SWITCH_RULE")
@AllArgsConstructor
public class ForceLocationRule implements IRule<LocationSwitchContext> {

    private UserBizConfigProperties userBizConfigProperties;

    @Override
    public boolean apply(LocationSwitchContext context) {
        context.setFinalSwitchType(SwitchType.FORCE_SWITCH);
        // The area code comes only from configuration, never from the request or the user's
        // history.
        context.setFinalAreaCode(userBizConfigProperties.getDefaultLocation());
        context.setMatchRuleClass(this.getClass());
        return false;
    }

    /**
     * The order is looked up per class in OrderConstant.
     */
    public int getOrder() {
        return OrderConstant.getOrder(getClass());
    }
}
