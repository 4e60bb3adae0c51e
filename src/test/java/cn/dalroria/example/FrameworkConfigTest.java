/*
 * Checks that the framework's lock provider and thread pool executor are wired into the example
 * application. One test takes a lock twice by the same name; the other compares executor settings.
 */
package cn.dalroria.example;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import net.javacrumbs.shedlock.core.LockConfiguration;
import net.javacrumbs.shedlock.core.LockProvider;
import net.javacrumbs.shedlock.core.SimpleLock;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 框架模块配置类在示例应用中的装配
 */
@SpringBootTest
class FrameworkConfigTest {

    @Autowired
    private LockProvider lockProvider;

    @Autowired
    private ThreadPoolTaskExecutor executor;

    @Test
    void lockIsGrantedOnceWhileHeld() {
        LockConfiguration config = new LockConfiguration(Instant.now(), "frameworkConfigTest",
                Duration.ofSeconds(30), Duration.ZERO);
        Optional<SimpleLock> lock = lockProvider.lock(config);
        assertTrue(lock.isPresent());
        try {
            // A second request under the same name must come back empty while the first is held.
            // The finally block releases the lock so it does not linger into later runs.
            assertFalse(lockProvider.lock(config).isPresent());
        } finally {
            lock.get().unlock();
        }
    }

    @Test
    void executorTakesThreadPoolSettings() {
        // These values differ from the ThreadPoolProperties defaults, so the test passes only if
        // the executor was built from configured settings.
        assertEquals(2, executor.getCorePoolSize());
        assertEquals(4, executor.getMaxPoolSize());
        assertEquals(30, executor.getKeepAliveSeconds());
        // The idle queue is empty, so its remaining capacity equals the configured queue capacity.
        assertEquals(50, executor.getThreadPoolExecutor().getQueue().remainingCapacity());
    }
}
