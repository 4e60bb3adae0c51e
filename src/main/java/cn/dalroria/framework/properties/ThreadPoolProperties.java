package cn.dalroria.framework.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 线程池配置属性
 */
@Data
@Component
@ConfigurationProperties(prefix = "thread-pool")
public class ThreadPoolProperties {

    /**
     * 核心线程数
     */
    private int corePoolSize = 8;

    /**
     * 最大线程数
     */
    private int maxPoolSize = 16;

    /**
     * 队列容量
     */
    private int queueCapacity = 256;

    /**
     * 空闲线程存活时间，单位秒
     */
    private int keepAliveSeconds = 60;
}
