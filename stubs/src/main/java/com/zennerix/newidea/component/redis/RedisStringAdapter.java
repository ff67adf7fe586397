// Stand-in for the maker's component library (not served by any registry): Redis strings holding JSON values.
package com.zennerix.newidea.component.redis;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;

@Component
public class RedisStringAdapter extends RedisJsonSupport {

    public RedisStringAdapter(StringRedisTemplate template) {
        super(template);
    }

    public <T> T get(KeyGenerator key, Class<T> type) {
        return fromJson(template.opsForValue().get(key.gen()), type);
    }

    public <T> T get(KeyGenerator key, TypeReference<T> type) {
        return fromJson(template.opsForValue().get(key.gen()), type);
    }

    public void set(KeyGenerator key, Object value) {
        template.opsForValue().set(key.gen(), toJson(value));
    }

    public void set(KeyGenerator key, Object value, long seconds) {
        template.opsForValue().set(key.gen(), toJson(value), seconds, TimeUnit.SECONDS);
    }

    public Long increment(KeyGenerator key) {
        return template.opsForValue().increment(key.gen());
    }

    public Long increment(KeyGenerator key, long delta) {
        return template.opsForValue().increment(key.gen(), delta);
    }

    public Long decrement(KeyGenerator key) {
        return template.opsForValue().decrement(key.gen());
    }

    /** Sets the value with its expiry when the key is absent, else adds delta. */
    public Long incrementWithDefault(KeyGenerator key, long defaultValue, long delta, long seconds) {
        String name = key.gen();
        if (Boolean.TRUE.equals(template.opsForValue().setIfAbsent(name, String.valueOf(defaultValue), seconds, TimeUnit.SECONDS))) {
            return defaultValue;
        }
        return template.opsForValue().increment(name, delta);
    }

    /** 0 when the key is absent. */
    public Long getLong(KeyGenerator key) {
        String value = template.opsForValue().get(key.gen());
        return value == null ? 0L : Long.valueOf(value);
    }

    /** null when the key is absent. */
    public Integer getInt(KeyGenerator key) {
        String value = template.opsForValue().get(key.gen());
        return value == null ? null : Integer.valueOf(value);
    }
}
