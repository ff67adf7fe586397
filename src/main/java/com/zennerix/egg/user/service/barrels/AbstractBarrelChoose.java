/*
 * Base for ordered recommendation steps. invoke only delegates to doInvoke, which returns false
 * unless a subclass overrides it. getOrder looks up BarrelOrder by the runtime class, so each
 * subclass gets its own position.
 */
package com.zennerix.egg.user.service.barrels;

import com.zennerix.egg.user.param.NativeRecommendContext;

/**
 * <p>桶操作服务</p>
 *
 */
public abstract class AbstractBarrelChoose implements BarrelChoose {

    @Override
    public Boolean invoke(NativeRecommendContext nativeRecommendContext) {
        return doInvoke(nativeRecommendContext);
    }

    protected Boolean doInvoke(NativeRecommendContext nativeRecommendContext) {
        return false;
    }

    @Override
    public int getOrder() {
        return BarrelOrder.get(this.getClass());
    }

}
