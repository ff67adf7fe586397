// Stand-in for the maker's component library (not served by any registry): Redis lists holding JSON values.
package com.zennerix.newidea.component.redis;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;

@Component
public class RedisListAdapter extends RedisJsonSupport {

    public RedisListAdapter(StringRedisTemplate template) {
        super(template);
    }

    /** The elements from the head up to index end (-1: all). */
    public <T> List<T> leftIndex(KeyGenerator key, long end, Class<T> type) {
        return fromJson(range(key, end), typeOf(type));
    }

    public <T> List<T> leftIndex(KeyGenerator key, long end, TypeReference<T> type) {
        return fromJson(range(key, end), typeOf(type));
    }

    private List<String> range(KeyGenerator key, long end) {
        List<String> values = template.opsForList().range(key.gen(), 0, end);
        return values == null ? List.of() : values;
    }

    /** Pushes each element to the head, one after the other. */
    public Long leftPush(KeyGenerator key, Collection<?> values) {
        return template.opsForList().leftPushAll(key.gen(), values.stream().map(RedisJsonSupport::toJson).toArray(String[]::new));
    }

    public Long leftPush(KeyGenerator key, Object value) {
        return template.opsForList().leftPush(key.gen(), toJson(value));
    }

    /** Pushes the elements to the tail; with none it writes nothing and answers the list's size. */
    public <T> Long rightPush(KeyGenerator key, T[] values) {
        if (values.length == 0) {
            return size(key);
        }
        return template.opsForList().rightPushAll(key.gen(), Arrays.stream(values).map(RedisJsonSupport::toJson).toArray(String[]::new));
    }

    public <T> T leftPop(KeyGenerator key, Class<T> type) {
        return fromJson(template.opsForList().leftPop(key.gen()), type);
    }

    public Long size(KeyGenerator key) {
        return template.opsForList().size(key.gen());
    }

    /** Keeps the elements from start to end. */
    public void leftTrim(KeyGenerator key, long start, long end) {
        template.opsForList().trim(key.gen(), start, end);
    }
}
