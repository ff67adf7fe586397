/*
 * Takes the weighted same-city share of a page: preSameCityInvoke rebuilds or checks the cached
 * list. Only when that succeeds does doSameCityInvoke take floor(sameCityPercent × pageSize)
 * entries. Returns true only if the page is then full, and false when skipped.
 */
package com.zennerix.egg.user.service.barrels.weight;

import com.zennerix.egg.user.param.NativeRecommendContext;
import com.zennerix.egg.user.service.barrels.BarrelSupport;
import com.zennerix.egg.user.service.handler.WeightAlternateBarrelHandler;
import com.zennerix.egg.user.service.handler.WeightDefaultBarrelHandler;
import com.zennerix.egg.user.service.handler.WeightPreferredBarrelHandler;

import org.springframework.stereotype.Service;

/**
 * <p>匹配相同城市</p>
 *
 */
@BarrelSupport({WeightPreferredBarrelHandler.class,
        WeightDefaultBarrelHandler.class,
        WeightAlternateBarrelHandler.class})
@Service
public class WeightSameCityNativeBarrel extends AbstractWeightBarrelChoose {


    @Override
    protected Boolean doInvoke(NativeRecommendContext nativeRecommendContext) {
        if (preSameCityInvoke(nativeRecommendContext)) {
            return doSameCityInvoke(nativeRecommendContext, null);
        } else {
            return false;
        }
    }

}
