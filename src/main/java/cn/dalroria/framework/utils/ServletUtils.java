/*
 * Fetches the HTTP response bound to the calling thread through Spring's request context.
 */
package cn.dalroria.framework.utils;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Servlet 工具类
 */
public final class ServletUtils {

    private ServletUtils() {
    }

    /**
     * 当前请求的响应对象，须在请求线程中调用
     */
    public static HttpServletResponse getResponse() {
        // Throws IllegalStateException off a request thread, since no attributes are bound there.
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getResponse();
    }
}
