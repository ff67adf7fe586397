/*
 * Gives each barrel class its execution order: its 1-based position in the weight list, or else
 * its position in the alternative list.
 */
package com.zennerix.egg.user.service.barrels;

import com.zennerix.egg.user.service.barrels.alternative.AlternativeEmergencyNativeBarrel;
import com.zennerix.egg.user.service.barrels.alternative.AlternativeNearByNativeBarrel;
import com.zennerix.egg.user.service.barrels.alternative.AlternativeSameCityNativeBarrel;
import com.zennerix.egg.user.service.barrels.weight.WeightDataPreloadNativeBarrel;
import com.zennerix.egg.user.service.barrels.weight.WeightEmergencyNativeBarrel;
import com.zennerix.egg.user.service.barrels.weight.WeightSameCityNativeBarrel;

import java.util.List;

import org.springframework.core.Ordered;

/**
 * <p>桶的执行顺序: preload first, then same city, then the top-up</p>
 */
public final class BarrelOrder {

    private static final List<Class<?>> WEIGHT = List.of(WeightDataPreloadNativeBarrel.class,
            WeightSameCityNativeBarrel.class, WeightEmergencyNativeBarrel.class);

    private static final List<Class<?>> ALTERNATIVE = List.of(AlternativeSameCityNativeBarrel.class,
            AlternativeNearByNativeBarrel.class, AlternativeEmergencyNativeBarrel.class);

    private BarrelOrder() {
    }

    /**
     * The order of a barrel class; a class with no place here comes last.
     */
    public static int get(Class<?> barrel) {
        // The weight list is checked first, and position alone decides the result. For example,
        // WeightSameCityNativeBarrel is at index 1, so get returns 2, and
        // AlternativeEmergencyNativeBarrel is at index 2 of its list, giving 3.
        int index = WEIGHT.contains(barrel) ? WEIGHT.indexOf(barrel) : ALTERNATIVE.indexOf(barrel);
        // Adding 1 keeps every listed order above zero, while Ordered.LOWEST_PRECEDENCE is
        // Integer.MAX_VALUE.
        return index < 0 ? Ordered.LOWEST_PRECEDENCE : index + 1;
    }
}
