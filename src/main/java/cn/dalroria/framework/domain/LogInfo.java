/*
 * Holds one operation-log record: who called which method through which URL, with the parameters,
 * result, status and time. Lombok generates the getters and setters, and chain = true makes each
 * setter return this, so a record can be filled in one chained expression. operTime is read and
 * written as yyyy-MM-dd HH:mm:ss, in GMT+8 for JSON.
 */
package cn.dalroria.framework.domain;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Arrays;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 操作日志信息
 */
@Getter
@Setter
@Accessors(chain = true)
public class LogInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized records readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模块名称或者方法标题
     */
    private String title;

    /**
     * 业务类型
     */
    private Byte businessType;
    /**
     * 业务类型列表（业务编码带参数）
     */
    private Integer[] businessTypes;

    /**
     * 请求方法，类名全路径.方法名
     */
    private String method;

    /**
     * 请求的方法
     */
    private String requestMethod;

    /**
     * 终端
     */
    private String terminal;

    /**
     * 版本
     */
    private String version;

    /**
     * 平台
     */
    private String platform;

    /**
     * 操作人员用户id
     */
    private Long userId;

    /**
     * 部门名称
     */
    private String deptName;

    /**
     * 请求URL
     */
    private String operUrl;

    /**
     * 主机地址
     */
    private String operIp;

    /**
     * 操作地点
     */
    private String operLocation;

    /**
     * 请求参数
     */
    private String operParam;

    /**
     * 返回参数
     */
    private String jsonResult;

    /**
     * 操作状态
     */
    private byte status;

    /**
     * 错误消息
     */
    private String errorMsg;

    /**
     * 操作时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8", locale = "zh")
    private LocalDateTime operTime;

    /**
     * Creates an empty record in which every field is null except status, which is 0.
     */
    public LogInfo() {
    }

    @Override
    public String toString() {
        // Builds a JSON-like string by hand. String fields are wrapped in quotes without escaping,
        // while operParam and jsonResult go in unquoted and businessTypes goes through
        // Arrays.toString, for example [1, 2]. A null string field prints as "null" inside quotes.
        return "LogInfo:{" +
                "title:\"" + title + '"' +
                ", businessType:" + businessType +
                ", businessTypes:" + Arrays.toString(businessTypes) +
                ", method:\"" + method + '"' +
                ", requestMethod:\"" + requestMethod + '"' +
                ", terminal:\"" + terminal + '"' +
                ", version:\"" + version + '"' +
                ", platform:\"" + platform + '"' +
                ", userId:" + userId +
                ", deptName:\"" + deptName + '"' +
                ", operUrl:\"" + operUrl + '"' +
                ", operIp:\"" + operIp + '"' +
                ", operLocation:\"" + operLocation + '"' +
                ", operParam:" + operParam +
                ", jsonResult:" + jsonResult +
                ", status:" + status +
                ", errorMsg:\"" + errorMsg + '"' +
                ", operTime:" + operTime +
                '}';
    }
}
