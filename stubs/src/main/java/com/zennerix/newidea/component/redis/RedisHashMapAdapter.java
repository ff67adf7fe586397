// Stand-in for the maker's component library (not served by any registry): Redis hashes holding JSON values.
package com.zennerix.newidea.component.redis;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;

@Component
public class RedisHashMapAdapter extends RedisJsonSupport {

    public RedisHashMapAdapter(StringRedisTemplate template) {
        super(template);
    }

    private HashOperations<String, String, String> hash() {
        return template.opsForHash();
    }

    public <T> T get(KeyGenerator key, String field, Class<T> type) {
        return fromJson(hash().get(key.gen(), field), type);
    }

    public <T> T get(KeyGenerator key, String field, TypeReference<T> type) {
        return fromJson(hash().get(key.gen(), field), type);
    }

    public <T> Map<String, T> entries(KeyGenerator key, TypeReference<T> type) {
        Map<String, T> result = new LinkedHashMap<>();
        hash().entries(key.gen()).forEach((field, value) -> result.put(field, fromJson(value, type)));
        return result;
    }

    /** 0 when the field is absent. */
    public Long getLong(KeyGenerator key, String field) {
        String value = hash().get(key.gen(), field);
        return value == null ? 0L : Long.valueOf(value);
    }

    public Long increment(KeyGenerator key, String field, long delta) {
        return hash().increment(key.gen(), field, delta);
    }

    public void put(KeyGenerator key, String field, Object value) {
        hash().put(key.gen(), field, toJson(value));
    }

    public void putAll(KeyGenerator key, Map<String, ?> values) {
        Map<String, String> json = new LinkedHashMap<>();
        values.forEach((field, value) -> json.put(field, toJson(value)));
        hash().putAll(key.gen(), json);
    }

    public Long remove(KeyGenerator key, String field) {
        return hash().delete(key.gen(), field);
    }

    /** Sets the expiry, spread by up to a tenth so that many keys do not expire at the same moment. */
    public Boolean expireWithDisrupt(KeyGenerator key, long seconds) {
        long spread = seconds / 10 > 0 ? java.util.concurrent.ThreadLocalRandom.current().nextLong(seconds / 10) : 0;
        return template.expire(key.gen(), seconds + spread, TimeUnit.SECONDS);
    }
}
