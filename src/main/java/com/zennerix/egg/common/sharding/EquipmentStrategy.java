/*
 * Routes a table to one of ten shards by hashing a string device id. The id is taken from an
 * IEquipmentSharding object, a bare String, or a map entry named id. When no usable id is found,
 * it logs an error and returns the base table name unchanged.
 */
package com.zennerix.egg.common.sharding;

import com.zennerix.egg.common.vo.IEquipmentSharding;
import com.google.code.shardbatis.strategy.ShardStrategy;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EquipmentStrategy implements ShardStrategy {

    private static final Logger LOGGER = LoggerFactory.getLogger(EquipmentStrategy.class);

    @Override
    public String getTargetTableName(String baseTableName, Object params, String mapperId) {
        if (params instanceof IEquipmentSharding) {
            IEquipmentSharding sharding = (IEquipmentSharding) params;
            if (sharding.getId() != null) {
                return getTableName(sharding.getId(), baseTableName);
            } else {
                LOGGER.error("根据设备id进行分表，必须有值");
            }
        } else if (params instanceof String) {
            return getTableName((String) params, baseTableName);
        } else if (params instanceof Map) {
            // Only a String stored under the key id is accepted; a value of any other type falls
            // back to the base table.
            Map<String, Object> paramMap = (Map) params;
            Object id = paramMap.get("id");
            if (id instanceof String) {
                return getTableName((String) id, baseTableName);
            } else {
                LOGGER.error("根据设备id进行分表，Map类型参数中必须有键名为[id]的值，而且类型为String");
            }
        } else {
            LOGGER.error("[{}][{}]已分表，参数支持[{}]或[Long]，请修改", mapperId, baseTableName, IEquipmentSharding.class);
        }
        return baseTableName;
    }

    private String getTableName(String id, String baseTableName) {
        // The suffix is the absolute string hash modulo 10; for example, id "a" hashes to 97,
        // which gives base_7.
        int hashcode = Math.abs(id.hashCode());
        return baseTableName + "_" + hashcode % 10 ;
    }

}
