package com.zennerix.egg.user.service.intefaces;

import com.zennerix.egg.user.param.NativeRecommendContext;

/**
 * <p>桶处理器: runs the barrels that name it in @BarrelSupport</p>
 */
public interface BarrelHandler {

    /**
     * Runs the barrels in their order until one returns true, and returns the filled context.
     */
    NativeRecommendContext handle(NativeRecommendContext context);
}
