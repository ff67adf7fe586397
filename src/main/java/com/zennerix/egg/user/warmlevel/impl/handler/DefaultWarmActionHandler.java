/*
 * Fallback used when no registered handler supports the requested rule type. It logs a warning and
 * returns a failed Message naming the unmatched WarmRuleEnum, and changes no state.
 */
package com.zennerix.egg.user.warmlevel.impl.handler;

import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.egg.user.warmlevel.impl.rule.WarmRule;
import com.zennerix.newidea.component.bo.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认的处理实现
 */
public class DefaultWarmActionHandler implements WarmActionHandler {

    private static final Logger log = LoggerFactory.getLogger(DefaultWarmActionHandler.class);

    @Override
    public Message handle(WarmActionContext context) {
        log.warn("请求处理的WarmRuleEnum:{}未找到对应的ActionHandler，请实现一个对应的WarmActionHandler并注册到 SpringContext", context.getOriginParam().getWarmRuleEnum());
        return Message.build(false).setMessage("请求处理的WarmRuleEnum:" + context.getOriginParam().getWarmRuleEnum() + "未找到对应的ActionHandler，请实现一个对应的WarmActionHandler并注册到 SpringContext");
    }

    /**
     * Returns null because this handler is never looked up by rule type; WarmHandlerProxy holds it
     * directly as its default.
     */
    @Override
    public WarmRuleEnum support() {
        return null;
    }

    @Override
    public Class<? extends WarmRule> bindRules() {
        return null;
    }
}
