package cn.dalroria.framework.enums;

/**
 * 限流类型
 */
public enum LimitType {

    /**
     * 默认策略，每个方法一个计数
     */
    DEFAULT
}
