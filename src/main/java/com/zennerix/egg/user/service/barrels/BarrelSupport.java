/*
 * Type annotation, kept at runtime, that lists the BarrelHandler classes a step declares support
 * for; runtime retention lets that list be read by reflection.
 */
package com.zennerix.egg.user.service.barrels;

import com.zennerix.egg.user.service.intefaces.BarrelHandler;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>声明桶所适用的处理器</p>
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface BarrelSupport {

    Class<? extends BarrelHandler>[] value();
}
