/*
 * Spring-managed step whose doInvoke returns true on every call, replacing the base false; it has
 * no BarrelSupport annotation and gets its order from BarrelOrder.
 */
package com.zennerix.egg.user.service.barrels.alternative;

import com.zennerix.egg.user.param.NativeRecommendContext;
import com.zennerix.egg.user.service.barrels.AbstractBarrelChoose;

import org.springframework.stereotype.Service;

/**
 * <p>匹配相同城市</p>
 *
 */
@Service
public class AlternativeSameCityNativeBarrel extends AbstractBarrelChoose {


    @Override
    protected Boolean doInvoke(NativeRecommendContext context) {
        return true;
    }

}
