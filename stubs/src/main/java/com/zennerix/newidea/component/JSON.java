// Stand-in for the maker's component library (not served by any registry): JSON text of an object.
package com.zennerix.newidea.component;

public final class JSON {
    private JSON() {
    }

    public static String toJSONString(Object object) {
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }
}
