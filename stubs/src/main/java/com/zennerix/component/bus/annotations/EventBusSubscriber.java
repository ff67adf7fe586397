// Stand-in for the maker's component library (not served by any registry): a method that receives
// the events published on ComponentEventBus of its parameter's type.
package com.zennerix.component.bus.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.event.EventListener;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@EventListener
public @interface EventBusSubscriber {
}
