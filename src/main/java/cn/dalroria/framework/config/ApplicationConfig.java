package cn.dalroria.framework.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

/**
 * 程序注解配置
 */
@EnableAspectJAutoProxy(exposeProxy = true)
@Configuration
public class ApplicationConfig {

}
