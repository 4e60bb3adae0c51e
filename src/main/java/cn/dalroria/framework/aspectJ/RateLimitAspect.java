package cn.dalroria.framework.aspectJ;

import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

/**
 * Aspect bean with no advice yet, so RateLimit annotations currently have no effect at runtime.
 */
@Aspect
@Component
public class RateLimitAspect {
}
