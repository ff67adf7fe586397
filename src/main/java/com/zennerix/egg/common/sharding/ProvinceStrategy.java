/*
 * Maps each province value to its own table, named base_ plus that value, with no bucketing, so
 * every distinct value needs a matching table. The value comes from an IProvicneSharding object, a
 * bare Long, or a map entry named province. Otherwise it logs an error and uses the base table.
 */
package com.zennerix.egg.common.sharding;

import com.zennerix.egg.common.vo.IProvicneSharding;
import com.google.code.shardbatis.strategy.ShardStrategy;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 按照省份分表
 */
public class ProvinceStrategy implements ShardStrategy {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProvinceStrategy.class);

    @Override
    public String getTargetTableName(String baseTableName, Object params, String mapperId) {
        if (params instanceof IProvicneSharding) {
            IProvicneSharding sharding = (IProvicneSharding) params;
            // Null or 0 is rejected here, but a bare Long or map value of 0 yields base_0.
            if (sharding.getProvince() != null && sharding.getProvince() != 0L) {
                return getTableName(sharding.getProvince(), baseTableName);
            } else {
                LOGGER.error("根据province进行分表，必须有值，实际值是0");
            }
        } else if (params instanceof Long) {
            return getTableName((Long) params, baseTableName);
        } else if (params instanceof Map) {
            Map<String, Object> paramMap = (Map) params;
            Object province = paramMap.get("province");
            if (province instanceof Long) {
                return getTableName((Long) province, baseTableName);
            } else {
                LOGGER.error("根据province进行分表，Map类型参数中必须有键名为[province]的值，而且类型为Long");
            }
        } else {
            LOGGER.error("[{}][{}]已分表，参数支持[{}]或[Long]，请修改", mapperId, baseTableName, IProvicneSharding.class);
        }
        return baseTableName;
    }

    private String getTableName(Long province, String baseTableName) {
        // Example: province 5 gives base_5.
        return baseTableName+ "_"+province;
    }

}
