package com.zennerix.egg.user.service.barrels;

import com.zennerix.egg.user.param.NativeRecommendContext;

import org.springframework.core.Ordered;

/**
 * <p>刷选</p>
 *
 */
public interface BarrelChoose extends Ordered {

    /**
     * <p>执行</p>
     *
     * @param nativeRecommendContext nativeRecommendContext
     */
    Boolean invoke(NativeRecommendContext nativeRecommendContext);
}
