package cn.dalroria.framework.config;

import cn.dalroria.framework.properties.ThreadPoolProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

/**
 * 线程池配置
 */
@Configuration
public class ThreadPoolConfig {

    /**
     * Bound properties are injected here but nothing in this class reads them yet.
     */
    @Autowired
    private ThreadPoolProperties threadPoolProperties;
}
