/*
 * Enables Spring scheduling and ShedLock, and supplies a Redis-backed lock provider so that a
 * locked scheduled job runs on one instance at a time.
 */
package cn.dalroria.framework.config;

import net.javacrumbs.shedlock.core.LockProvider;
import net.javacrumbs.shedlock.provider.redis.spring.RedisLockProvider;
import net.javacrumbs.shedlock.spring.annotation.EnableSchedulerLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * PT30S is an ISO-8601 duration of 30 seconds, the longest a lock is held when a job sets no limit
 * of its own.
 */
@Configuration
@EnableScheduling
@EnableSchedulerLock(defaultLockAtMostFor = "PT30S")
public class ShedLockRedisConfig {

    private static final Logger log = LoggerFactory.getLogger(ShedLockRedisConfig.class);

    /**
     * 锁命名空间（应用名）
     */
    @Value("${spring.application.name:dev}")
    private String applicationName;

    /**
     * 基于Redis的分布式定时任务锁
     */
    @Bean
    public LockProvider lockProvider(RedisConnectionFactory connectionFactory) {
        log.info("分布式定时任务锁 命名空间【" + applicationName + "】");
        // The application name becomes the lock key namespace, so instances with the same
        // spring.application.name share locks; without that property they all fall under dev.
        return new RedisLockProvider(connectionFactory, applicationName);
    }
}
