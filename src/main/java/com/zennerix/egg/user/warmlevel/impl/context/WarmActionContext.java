package com.zennerix.egg.user.warmlevel.impl.context;

import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.facade.param.UserWarmActionParam;
import com.zennerix.egg.user.model.vo.warmlevel.WarmRuleDetail;
import com.zennerix.egg.user.warmlevel.impl.callback.WarmActionCallback;

import lombok.Data;

/**
 * 温暖值操作上下文: the request, the callback of the scene and the rule detail the handler loads.
 */
@Data
public class WarmActionContext {

    private final UserWarmActionParam originParam;

    private WarmActionCallback callback;

    private WarmRuleDetail warmRuleDetail;

    public WarmRuleEnum getAction() {
        return originParam.getWarmRuleEnum();
    }

    public Long getUserId() {
        return originParam.getUserId();
    }

    /**
     * The warm value the request gives, else the value of the action's rule.
     */
    public Integer getWarmValue() {
        // The request's value wins. The rule's value is used only when the request gives none and
        // a rule is loaded. Before execAction both may be null.
        if (originParam.getWarmValue() != null || warmRuleDetail == null) {
            return originParam.getWarmValue();
        }
        return warmRuleDetail.getWarmValue();
    }
}
