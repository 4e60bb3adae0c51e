/*
 * Runs before any method annotated with RateLimit and throws before the method body runs once the
 * Redis counter for that method exceeds the limit.
 */
package cn.dalroria.framework.aspectJ;

import cn.dalroria.framework.annotation.RateLimit;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

/**
 * 限流切面：每次调用前在 Redis 中按 key + 类名.方法名 计数，计数在窗口内首次调用后 time 秒过期，
 * 超过 count 次即以 429 拒绝
 */
@Aspect
@Component
public class RateLimitAspect {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * The rateLimit parameter binds the annotation on the intercepted method, so each method's own
     * key, time, count and message apply.
     */
    @Before("@annotation(rateLimit)")
    public void doBefore(JoinPoint point, RateLimit rateLimit) {
        Method method = ((MethodSignature) point.getSignature()).getMethod();
        // The key holds only the class and method, so all callers of one method share one counter;
        // limitType is not read here.
        String key = rateLimit.key() + method.getDeclaringClass().getName() + "." + method.getName();
        long count = stringRedisTemplate.opsForValue().increment(key);
        // The expiry is set only by the call that creates the counter, so the window is fixed from
        // that first call and does not slide.
        if (count == 1) {
            stringRedisTemplate.expire(key, rateLimit.time(), TimeUnit.SECONDS);
        }
        // With count 100, the 101st call in a window is rejected; a rejected call has already been
        // counted above.
        if (count > rateLimit.count()) {
            throw new ResponseStatusException(HttpStatus.TOO_MANY_REQUESTS, rateLimit.message());
        }
    }
}
