/*
 * Tops up a page left short by the earlier steps, using the same-city list. If the result holds
 * fewer than pageSize entries and hasSameCity is not 0, it asks doSameCityInvoke for exactly the
 * missing count, e.g. pageSize 20 with 15 results requests 5. It returns true whether or not
 * anything was added.
 */
package com.zennerix.egg.user.service.barrels.weight;

import com.zennerix.egg.user.param.NativeRecommendContext;
import com.zennerix.egg.user.service.barrels.BarrelSupport;
import com.zennerix.egg.user.service.handler.WeightAlternateBarrelHandler;
import com.zennerix.egg.user.service.handler.WeightDefaultBarrelHandler;
import com.zennerix.egg.user.service.handler.WeightPreferredBarrelHandler;

import org.springframework.stereotype.Service;

/**
 * <p>兜底用同城数据补足</p>
 *
 */
@BarrelSupport({WeightPreferredBarrelHandler.class,
        WeightDefaultBarrelHandler.class,
        WeightAlternateBarrelHandler.class})
@Service
public class WeightEmergencyNativeBarrel extends AbstractWeightBarrelChoose {


    @Override
    protected Boolean doInvoke(NativeRecommendContext nativeRecommendContext) {
        if (nativeRecommendContext.getResult().size() < nativeRecommendContext.getPageSize()
                && 0 != nativeRecommendContext.getHasSameCity()) {
            long num = nativeRecommendContext.getPageSize() - nativeRecommendContext.getResult().size();
            doSameCityInvoke(nativeRecommendContext, num);
        }

        return true;
    }

}
