/*
 * Spring-managed step that overrides the base false so doInvoke always returns true; it carries no
 * BarrelSupport annotation and is ordered through BarrelOrder.
 */
package com.zennerix.egg.user.service.barrels.alternative;

import com.zennerix.egg.user.param.NativeRecommendContext;
import com.zennerix.egg.user.service.barrels.AbstractBarrelChoose;

import org.springframework.stereotype.Service;

/**
 * <p>匹配附近</p>
 *
 */
@Service
public class AlternativeNearByNativeBarrel extends AbstractBarrelChoose {


    @Override
    protected Boolean doInvoke(NativeRecommendContext context) {
        return true;
    }


}
