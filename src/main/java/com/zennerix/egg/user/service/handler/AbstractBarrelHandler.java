/*
 * Base for handlers that run a chain of barrels. The constructor keeps only the injected barrels
 * whose @BarrelSupport lists the concrete handler class, sorted by getOrder. handle offers the one
 * shared context to each kept barrel in turn and stops at the first that returns true. If none
 * returns true, all of them run.
 */
package com.zennerix.egg.user.service.handler;

import com.zennerix.egg.user.param.NativeRecommendContext;
import com.zennerix.egg.user.service.barrels.BarrelChoose;
import com.zennerix.egg.user.service.barrels.BarrelSupport;
import com.zennerix.egg.user.service.intefaces.BarrelHandler;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ClassUtils;

/**
 * <p>桶处理器: the barrels whose @BarrelSupport names this handler, sorted by their order</p>
 */
public abstract class AbstractBarrelHandler implements BarrelHandler {

    private final List<BarrelChoose> barrels;

    protected AbstractBarrelHandler(List<BarrelChoose> barrelChooses) {
        this.barrels = barrelChooses.stream()
                .filter(this::supports)
                .sorted(Comparator.comparingInt(BarrelChoose::getOrder))
                .collect(Collectors.toList());
    }

    private boolean supports(BarrelChoose barrel) {
        // getUserClass unwraps a CGLIB proxy so the annotation is read from the declared barrel
        // class; without it, a proxied barrel could be filtered out.
        BarrelSupport support = AnnotationUtils.findAnnotation(ClassUtils.getUserClass(barrel), BarrelSupport.class);
        return support != null && Arrays.asList(support.value()).contains(getClass());
    }

    @Override
    public NativeRecommendContext handle(NativeRecommendContext context) {
        for (BarrelChoose barrel : barrels) {
            if (barrel.invoke(context)) {
                break;
            }
        }
        return context;
    }
}
