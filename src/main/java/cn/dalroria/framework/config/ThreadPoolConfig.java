/*
 * Builds the application's ThreadPoolTaskExecutor bean from ThreadPoolProperties.
 */
package cn.dalroria.framework.config;

import cn.dalroria.framework.properties.ThreadPoolProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * 线程池配置
 */
@Configuration
public class ThreadPoolConfig {

    /**
     * 线程池配置属性
     */
    @Autowired
    private ThreadPoolProperties threadPoolProperties;

    /**
     * 应用线程池
     */
    @Bean
    public ThreadPoolTaskExecutor threadPoolTaskExecutor() {
        // Only these four settings come from properties, and every other setting keeps its
        // ThreadPoolTaskExecutor default. Spring initializes the returned bean, so the pool is not
        // started here.
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(threadPoolProperties.getCorePoolSize());
        executor.setMaxPoolSize(threadPoolProperties.getMaxPoolSize());
        // Tasks queue once the core threads are busy, and threads beyond the core size are added
        // only when the queue is full.
        executor.setQueueCapacity(threadPoolProperties.getQueueCapacity());
        executor.setKeepAliveSeconds(threadPoolProperties.getKeepAliveSeconds());
        return executor;
    }
}
