/*
 * Carries the ids for a batch delete, checked by Bean Validation.
 */
package cn.dalroria.framework.domain;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 批量删除请求对象封装
 */
@Data
public class BatchDeleteRequest {

    /**
     * Rejects a null or empty list, and also any null element.
     */
    @NotEmpty(message = "请选择删除项")
    private List<@NotNull(message = "无效的ID项") Long> ids;
}
