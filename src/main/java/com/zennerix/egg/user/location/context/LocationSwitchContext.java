/*
 * Mutable context passed through the LOCATION_SWITCH_RULE rules. It carries the request, and the
 * rule that decides fills in the switch type, the area code and its own class.
 */
package com.zennerix.egg.user.location.context;

import com.zennerix.egg.user.model.param.location.LocationSwitchParam;
import com.zennerix.newidea.component.rule.IRule;
import lombok.Data;

/**
 * 匹配定位的Context
 */
@Data
public class LocationSwitchContext {

    /**
     * 定位的请求参数
     */
    private LocationSwitchParam param;

    /**
     * 最终的定位决策
     */
    private Byte finalSwitchType;

    /**
     * 最终定位的结果
     */
    private String finalAreaCode;

    /**
     * 最终定位所在的责任链
     */
    private Class<? extends IRule> matchRuleClass;

    /**
     * Reads from param, so param must be set before any rule calls this; otherwise it throws
     * NullPointerException.
     */
    public Long getUserId() {
        return this.param.getUserId();
    }

}
