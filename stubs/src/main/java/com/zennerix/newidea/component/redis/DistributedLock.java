// Stand-in for the maker's component library (not served by any registry): a lock held in Redis (SET NX with expiry).
package com.zennerix.newidea.component.redis;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class DistributedLock {
    private static final long DEFAULT_SECONDS = 10L;

    private final StringRedisTemplate template;

    public DistributedLock(StringRedisTemplate template) {
        this.template = template;
    }

    /** One try, no wait: false when another holder has it. */
    public boolean lock(String resource) {
        return lock(resource, DEFAULT_SECONDS, TimeUnit.SECONDS);
    }

    public boolean lock(String resource, long time, TimeUnit unit) {
        return Boolean.TRUE.equals(template.opsForValue().setIfAbsent(resource, "1", time, unit));
    }

    public void unlock(String resource) {
        template.delete(resource);
    }
}
