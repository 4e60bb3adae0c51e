package cn.dalroria.framework.constant;

import java.time.format.DateTimeFormatter;

/**
 * 日期常量
 */
public interface DateConstants {

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * yyyy-MM-dd'T'HH:mm:ss+08:00 【描述：in the format of ISO 8601 (2019-06-25T03:59:59+08:00)】
     */
    DateTimeFormatter T_ZONE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss+08:00");

}
