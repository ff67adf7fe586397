/*
 * Starts the whole application context and checks the DistributedLock bean: a new resource locks
 * once, a second attempt on it is refused, and the lock is then released.
 */
package com.zennerix.egg;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import com.zennerix.newidea.component.redis.DistributedLock;

@SpringBootTest(properties = {"dubbo.protocol.port=-1", "dubbo.application.qos-enable=false"})
class EggApplicationTest {

    @Autowired
    private ApplicationContext context;

    @Test
    void startsAgainstTheRealServices() {
        DistributedLock lock = context.getBean(DistributedLock.class);
        // The nanoTime suffix gives each run its own resource, so a lock left over from an earlier
        // run cannot fail the first assertion.
        String resource = "user:lock:startup-check:" + System.nanoTime();
        assertThat(lock.lock(resource)).isTrue();
        assertThat(lock.lock(resource)).isFalse();
        lock.unlock(resource);
    }
}
