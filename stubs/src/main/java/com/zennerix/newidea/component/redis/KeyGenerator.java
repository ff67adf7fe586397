// Stand-in for the maker's component library (not served by any registry): a Redis key built from parts.
package com.zennerix.newidea.component.redis;

public interface KeyGenerator {
    /** A new generator with the same parts, so that appending leaves this one as it is. */
    KeyGenerator copy();

    KeyGenerator appendKey(Object part);

    KeyGenerator setKey(String key);

    KeyGenerator setModule(String module);

    KeyGenerator setGroup(String group);

    /** The key: module, group, key and the appended parts joined with ':'. */
    String gen();
}
