/*
 * Handler that getHandler picks for the FILTER category; it runs only the barrels whose
 * @BarrelSupport names this class.
 */
package com.zennerix.egg.user.service.handler;

import com.zennerix.egg.user.service.barrels.BarrelChoose;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>按权重的桶处理器（筛选推荐）</p>
 */
@Component
public class WeightPreferredBarrelHandler extends AbstractBarrelHandler {

    public WeightPreferredBarrelHandler(List<BarrelChoose> barrelChooses) {
        super(barrelChooses);
    }
}
