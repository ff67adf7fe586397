// Stand-in for the maker's component library (not served by any registry): marks a rule bean of a rule group.
package com.zennerix.newidea.component.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface RuleBean {
    String group();
}
