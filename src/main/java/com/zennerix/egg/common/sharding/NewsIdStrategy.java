/*
 * Spreads rows over ten tables by news id modulo 10. The id is read from an INewsIdSharding
 * object, a bare Long, or a map entry named newsId. If no usable id is found, it logs an error (on
 * the interface path the log includes the object as JSON) and returns the base table name.
 */
package com.zennerix.egg.common.sharding;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.egg.common.vo.INewsIdSharding;
import com.google.code.shardbatis.strategy.ShardStrategy;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 按照newsId分表，10张表
 *
 */
public class NewsIdStrategy implements ShardStrategy {

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Override
    public String getTargetTableName(String baseTableName, Object params, String mapperId) {
        if (params instanceof INewsIdSharding) {
            INewsIdSharding sharding = (INewsIdSharding) params;
            // Zero is rejected only here; a bare Long or map value of 0 routes to suffix _0.
            if (sharding.getNewsId() != null && sharding.getNewsId() != 0L) {
                return getTableName(sharding.getNewsId(), baseTableName);
            } else {
                LOGGER.error("根据newsId进行分表，必须有值，实际值是:[{}],mapperId:[{}]", JSONObject.toJSONString(sharding), mapperId);
            }
        } else if (params instanceof Long) {
            return getTableName((Long) params, baseTableName);
        } else if (params instanceof Map) {
            Map<String, Object> paramMap = (Map) params;
            Object newsId = paramMap.get("newsId");
            if (newsId instanceof Long) {
                return getTableName((Long) newsId, baseTableName);
            } else {
                LOGGER.error("根据newsId进行分表，Map类型参数中必须有键名为[newsId]的值，而且类型为Long");
            }
        } else {
            LOGGER.error("[{}][{}]已分表，参数支持[{}]或[Long]，请修改", mapperId, baseTableName, INewsIdSharding.class);
        }
        return baseTableName;
    }

    /**
     * 按照newsId % 10分
     */
    private String getTableName(Long newsId, String baseTableName) {
        // Example: news id 1234 gives 1234 % 10 = 4, so the table is base_4.
        return baseTableName + "_" + newsId % 10   ;
    }
}
