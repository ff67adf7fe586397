// Stand-in for the maker's component library (not served by any registry): Redis sets holding JSON values.
package com.zennerix.newidea.component.redis;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class RedisSetAdapter extends RedisJsonSupport {

    public RedisSetAdapter(StringRedisTemplate template) {
        super(template);
    }

    public Long add(KeyGenerator key, Object... values) {
        return template.opsForSet().add(key.gen(), Arrays.stream(values).map(RedisJsonSupport::toJson).toArray(String[]::new));
    }

    public Boolean exists(KeyGenerator key, Object value) {
        return template.opsForSet().isMember(key.gen(), toJson(value));
    }

    public Long remove(KeyGenerator key, Object value) {
        return template.opsForSet().remove(key.gen(), toJson(value));
    }

    public <T> Set<T> getAllMembers(KeyGenerator key, Class<T> type) {
        Set<String> members = template.opsForSet().members(key.gen());
        return members == null ? new LinkedHashSet<>() : new LinkedHashSet<>(fromJson(members, typeOf(type)));
    }

    public <T> List<T> pop(KeyGenerator key, long count, Class<T> type) {
        List<String> popped = template.opsForSet().pop(key.gen(), count);
        return fromJson(popped == null ? List.of() : popped, typeOf(type));
    }
}
