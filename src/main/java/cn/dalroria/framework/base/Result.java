package cn.dalroria.framework.base;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 统一响应结果
 */
@Getter
@AllArgsConstructor
public class Result<T> {

    /**
     * 无效的请求（404）
     */
    public static final Result<?> REQUEST_INVALID = new Result<>(404, "无效的请求", null);

    /**
     * 状态码
     */
    private final int code;

    /**
     * 提示信息
     */
    private final String message;

    /**
     * 响应数据
     */
    private final T data;
}
