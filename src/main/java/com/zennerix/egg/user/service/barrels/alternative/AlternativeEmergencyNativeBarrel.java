/*
 * Spring-managed step whose doInvoke always returns true instead of the base false; it has no
 * BarrelSupport annotation and takes its order from BarrelOrder.
 */
package com.zennerix.egg.user.service.barrels.alternative;

import com.zennerix.egg.user.param.NativeRecommendContext;
import com.zennerix.egg.user.service.barrels.AbstractBarrelChoose;

import org.springframework.stereotype.Service;

/**
 * <p>兜底匹配</p>
 *
 */
@Service
public class AlternativeEmergencyNativeBarrel extends AbstractBarrelChoose {


    @Override
    protected Boolean doInvoke(NativeRecommendContext context) {
        return true;
    }

}
