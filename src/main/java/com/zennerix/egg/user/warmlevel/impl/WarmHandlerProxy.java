/*
 * Routes a warm-value action to the handler registered for its rule type and turns handler
 * failures into callback events and retries. The constructor indexes each injected
 * WarmActionHandler by its support() value. handler wraps the request in a WarmActionContext,
 * attaches a callback and delegates. Under the class-level @Transactional, any exception that
 * propagates rolls the transaction back.
 */
package com.zennerix.egg.user.warmlevel.impl;

import com.zennerix.egg.user.exception.UserAccountException;
import com.zennerix.egg.user.facade.enums.WarmRuleEnum;
import com.zennerix.egg.user.facade.param.UserWarmActionParam;
import com.zennerix.egg.user.warmlevel.impl.callback.DefaultWarmActionCallback;
import com.zennerix.egg.user.warmlevel.impl.callback.WarmActionCallback;
import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;
import com.zennerix.egg.user.warmlevel.impl.handler.DefaultWarmActionHandler;
import com.zennerix.egg.user.warmlevel.impl.handler.WarmActionHandler;
import com.zennerix.newidea.component.bo.Message;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.retry.RetryException;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 按操作类型分发温暖值操作到对应的Handler
 */
@Component
@Transactional(rollbackFor = Exception.class)
public class WarmHandlerProxy {

    private static final Logger log = LoggerFactory.getLogger(WarmHandlerProxy.class);

    /**
     * Keyed by WarmRuleEnum and filled only in the constructor.
     */
    private Map<WarmRuleEnum, WarmActionHandler> handlerMap;

    /**
     * Fallback for actions with no registered handler; it is created directly here, not injected.
     */
    private WarmActionHandler defaultHandler = new DefaultWarmActionHandler();

    @Autowired
    public WarmHandlerProxy(List<WarmActionHandler> handlerList) {
        handlerMap = Maps.newHashMap();
        if (!CollectionUtils.isEmpty(handlerList)) {
            // If two handlers report the same support() value, the later one in the list replaces
            // the earlier, since HashMap.put overwrites.
            handlerList.forEach(handler -> handlerMap.put(handler.support(), handler));
        }
    }

    @Retryable(value = {RetryException.class})
    public Message handle(UserWarmActionParam param) {
        // Passing null makes handler install the no-op DefaultWarmActionCallback.
        return handler(param, null);
    }

    @Retryable(value = {RetryException.class})
    public Message handler(UserWarmActionParam param, WarmActionCallback callback) {
        log.debug("进行账号温暖值操作，请求参数：{}", param);
        // Rejected before any context or callback exists, so no callback hook runs in this case.
        if (Objects.isNull(param.getUserId())) {
            return Message.build(false).setMessage("用户id不能为空");
        }
        WarmActionContext context = new WarmActionContext(param);
        if (null == callback) {
            callback = new DefaultWarmActionCallback();
        }
        context.setCallback(callback);
        try {
            // An action that is not a key in the map falls back to defaultHandler, which returns a
            // failed Message instead of throwing.
            WarmActionHandler handler = handlerMap.getOrDefault(context.getAction(), defaultHandler);
            log.debug("账号操作的Handler：{}", handler.getClass().getSimpleName());
            return handler.handle(context);
        } catch (UserAccountException e) {
            log.warn("处理温暖值发生业务异常，请求参数：{}，异常信息：{}:是否重试：{}", context, e.getMessage(), e.isRetryable());
            // A retryable error triggers preRetry and is then rethrown as RetryException, the type
            // listed in @Retryable. A non-retryable one reports through exception() and rethrows
            // the original exception.
            if (e.isRetryable()) {
                callback.preRetry(context);
                throw new RetryException(e.getMessage(), e);
            } else {
                callback.exception(context);
            }
            throw e;
        } catch (Exception e) {
            callback.exception(context);
            log.error("温暖值处理发生未预期的错误,请求参数：{}", context);
            log.error(e.getMessage(), e);
            throw e;
        }


    }


}
