package com.zennerix.egg.user.warmlevel.impl.callback;

import com.zennerix.egg.user.warmlevel.impl.context.WarmActionContext;

/**
 * 温暖值操作的回调场景
 *
 */
public interface WarmActionCallback {

    /**
     * 温暖值操作之前处理
     *
     * @param context
     */
    default void preAction(WarmActionContext context) {

    }

    /**
     * 温暖值操作后调用
     *
     * @param context
     */
    default void postAction(WarmActionContext context) {

    }

    /**
     * 温暖值操作失败
     *
     * @param context
     */
    default void failed(WarmActionContext context) {

    }

    /**
     * 温暖值操作发生异常
     *
     * @param context
     */
    default void exception(WarmActionContext context) {

    }

    /**
     * 若温暖值操作可重试，发生异常时被调用
     * @param context
     */
    default void preRetry(WarmActionContext context) {

    }
}
