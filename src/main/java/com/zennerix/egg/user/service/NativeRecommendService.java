/*
 * Declares one call that turns a recommendation context into a resulting context.
 */
package com.zennerix.egg.user.service;

import com.zennerix.egg.user.param.NativeRecommendContext;

/**
 * <p>推荐</p>
 *
 */
public interface NativeRecommendService {


  NativeRecommendContext listRecommendUser(NativeRecommendContext context);

}
