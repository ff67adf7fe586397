/*
 * Spreads rows over ten tables by user id modulo 10. The id is read from an IUserIdSharding
 * object, a bare Long, or a map entry named userId. Without a usable id, it logs an error and
 * returns the base table name, so the statement goes to the unsharded table.
 */
package com.zennerix.egg.common.sharding;

import com.zennerix.egg.common.vo.IUserIdSharding;
import com.google.code.shardbatis.strategy.ShardStrategy;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 按照userId分表，10张表
 *
 */
public class UserIdStrategy implements ShardStrategy {

    private static final Logger LOGGER = LoggerFactory.getLogger(UserIdStrategy.class);

    @Override
    public String getTargetTableName(String baseTableName, Object params, String mapperId) {
        if (params instanceof IUserIdSharding) {
            IUserIdSharding sharding = (IUserIdSharding) params;
            // Only null is rejected here; unlike the news and kind strategies, a user id of 0 is
            // accepted and routes to _0.
            if (sharding.getUserId() != null) {
                return getTableName(sharding.getUserId(), baseTableName);
            } else {
                LOGGER.error("根据userId进行分表，必须有值");
            }
        } else if (params instanceof Long) {
            return getTableName((Long) params, baseTableName);
        } else if (params instanceof Map) {
            Map<String, Object> paramMap = (Map) params;
            Object userId = paramMap.get("userId");
            if (userId instanceof Long) {
                return getTableName((Long) userId, baseTableName);
            } else {
                LOGGER.error("根据userId进行分表，Map类型参数中必须有键名为[userId]的值，而且类型为Long");
            }
        } else {
            LOGGER.error("[{}][{}]已分表，参数支持[{}]或[Long]，请修改", mapperId, baseTableName, IUserIdSharding.class);
        }
        return baseTableName;
    }

    /**
     * 按照userId % 10分
     */
    private String getTableName(Long userId, String baseTableName) {
        // Example: user id 10087 gives 10087 % 10 = 7, so the table is base_7.
        return baseTableName + "_" + userId % 10  ;
    }

}
