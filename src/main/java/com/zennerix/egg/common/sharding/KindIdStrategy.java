/*
 * Picks a physical table by kind id: seven listed kinds each get their own table, and all other
 * kinds share one table suffixed _other. The id comes from an IKindIdSharding object, a bare Long,
 * or a map entry named kindId. When none is usable, it logs an error and returns the base table
 * name.
 */
package com.zennerix.egg.common.sharding;

import com.zennerix.egg.common.vo.IKindIdSharding;
import com.google.code.shardbatis.strategy.ShardStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 种类ID分表策略，[32, 20, 18, 14, 69, 27, 22]单独分表，其他类别放在一张表
 *
 */
public class KindIdStrategy implements ShardStrategy {

    private static final Logger LOGGER = LoggerFactory.getLogger(KindIdStrategy.class);

    @Override
    public String getTargetTableName(String baseTableName, Object params, String mapperId) {
        if (params instanceof IKindIdSharding) {
            IKindIdSharding sharding = (IKindIdSharding) params;
            // Null or 0 is rejected on this path only; a bare Long or map value is not checked, so
            // 0 maps to _other.
            if (sharding.getKindId() != null && sharding.getKindId() != 0L) {
                return getTableName(sharding.getKindId(), baseTableName);
            } else {
                LOGGER.error("根据kindId进行分表，必须有值，实际值是0");
            }
        } else if (params instanceof Long) {
            return getTableName((Long) params, baseTableName);
        } else if (params instanceof Map) {
            Map<String, Object> paramMap = (Map) params;
            Object kindId = paramMap.get("kindId");
            // The map value must be a Long; an Integer fails this test and falls back to the base
            // table.
            if (kindId instanceof Long) {
                return getTableName((Long) kindId, baseTableName);
            } else {
                LOGGER.error("根据kindId进行分表，Map类型参数中必须有键名为[kindId]的值，而且类型为Long");
            }
        } else {
            LOGGER.error("[{}][{}]已分表，参数支持[{}]或[Long]，请修改", mapperId, baseTableName, IKindIdSharding.class);
        }
        return baseTableName;
    }

    private String getTableName(Long kindId, String baseTableName) {
        // The list is rebuilt on every call; kind 20 yields base_20, while kind 5 yields
        // base_other.
        List<Long> kindList= new ArrayList<>();
        kindList.add(32L);
        kindList.add(20L);
        kindList.add(18L);
        kindList.add(14L);
        kindList.add(69L);
        kindList.add(27L);
        kindList.add(22L);
        if(kindList.contains(kindId)) {
            return baseTableName+ "_"+kindId ;
        } else {
            return baseTableName+ "_other" ;
        }
    }
}
