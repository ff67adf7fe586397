// Stand-in for the maker's component library (not served by any registry): unique ids, as snowflake numbers.
package com.zennerix.newidea.component.uuid.config;

import cn.hutool.core.util.IdUtil;

public final class SequenceHolder {
    private SequenceHolder() {
    }

    public static long nextLongId() {
        return IdUtil.getSnowflakeNextId();
    }

    public static String nextStringId() {
        return IdUtil.getSnowflakeNextIdStr();
    }
}
