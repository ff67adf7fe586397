// Stand-in for the maker's component library (not served by any registry): JSON values on Spring Data Redis,
// shared by the Redis adapters.
package com.zennerix.newidea.component.redis;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.springframework.data.redis.core.StringRedisTemplate;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

abstract class RedisJsonSupport {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    protected final StringRedisTemplate template;

    protected RedisJsonSupport(StringRedisTemplate template) {
        this.template = template;
    }

    protected static String toJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected static <T> T fromJson(String text, Class<T> type) {
        return text == null ? null : fromJson(text, MAPPER.constructType(type));
    }

    protected static <T> T fromJson(String text, TypeReference<T> type) {
        return text == null ? null : fromJson(text, MAPPER.constructType(type));
    }

    protected static <T> List<T> fromJson(Collection<String> texts, JavaType type) {
        return texts.stream().map(text -> RedisJsonSupport.<T>fromJson(text, type)).collect(Collectors.toList());
    }

    protected static JavaType typeOf(Class<?> type) {
        return MAPPER.constructType(type);
    }

    protected static JavaType typeOf(TypeReference<?> type) {
        return MAPPER.constructType(type);
    }

    private static <T> T fromJson(String text, JavaType type) {
        try {
            return MAPPER.readValue(text, type);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("unreadable value in Redis: " + text, e);
        }
    }

    public Boolean hasKey(KeyGenerator key) {
        return template.hasKey(key.gen());
    }

    public Boolean remove(KeyGenerator key) {
        return template.delete(key.gen());
    }

    public Boolean expire(KeyGenerator key, long seconds) {
        return template.expire(key.gen(), seconds, TimeUnit.SECONDS);
    }
}
