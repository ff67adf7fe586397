// Stand-in for the maker's component library (not served by any registry): one rule of a chain.
package com.zennerix.newidea.component.rule;

public interface IRule<T> {
    /** false when the rule matched and the chain stops. */
    boolean apply(T context);

    /** position in its group's chain, lowest first. */
    int getOrder();
}
