// Stand-in for shardbatis (not served by any registry): picks the physical table of a sharded table.
package com.google.code.shardbatis.strategy;

public interface ShardStrategy {
    String getTargetTableName(String baseTableName, Object params, String mapperId);
}
