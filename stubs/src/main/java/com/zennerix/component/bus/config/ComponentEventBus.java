// Stand-in for the maker's component library (not served by any registry): an event bus on Spring's
// application events; @EventBusSubscriber methods receive what is published.
package com.zennerix.component.bus.config;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.stereotype.Component;

@Component
public class ComponentEventBus implements ApplicationEventPublisherAware {
    private static ApplicationEventPublisher publisher;

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
        ComponentEventBus.publisher = applicationEventPublisher;
    }

    public static void publishEvent(Object event) {
        publisher.publishEvent(event);
    }
}
