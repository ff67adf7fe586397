package com.zennerix.egg.user.warmlevel.impl.handler;

import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.egg.user.warmlevel.impl.rule.WarmRule;
import com.zennerix.newidea.component.bo.Message;

/**
 * 梦想值操作接口
 */
public interface WarmActionHandler {

    /**
     * 账号梦想操作
     *
     * @param context
     */
    Message handle(WarmActionContext context);

    /**
     * 支持的操作类型
     *
     * @return
     */
    WarmRuleEnum support();

    /**
     * 梦想值绑定的规则
     * @return
     */
    Class<? extends WarmRule> bindRules();


}
