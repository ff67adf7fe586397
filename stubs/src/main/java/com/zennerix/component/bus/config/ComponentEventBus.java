// Stand-in for the maker's component library (not served by any registry): an event bus on Spring's
// application events, so @EventBusSubscriber methods receive what is published; what is published is also
// posted on a Guava EventBus, on which every bean with Guava @Subscribe methods is registered.
package com.zennerix.component.bus.config;

import java.util.Arrays;

import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

@Component
public class ComponentEventBus implements ApplicationEventPublisherAware, BeanPostProcessor {
    private static ApplicationEventPublisher publisher;

    private static final EventBus EVENT_BUS = new EventBus("component");

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
        ComponentEventBus.publisher = applicationEventPublisher;
    }

    public static void publishEvent(Object event) {
        publisher.publishEvent(event);
        EVENT_BUS.post(event);
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) {
        if (Arrays.stream(ReflectionUtils.getUniqueDeclaredMethods(ClassUtils.getUserClass(bean)))
                .anyMatch(method -> method.isAnnotationPresent(Subscribe.class))) {
            EVENT_BUS.register(bean);
        }
        return bean;
    }
}
