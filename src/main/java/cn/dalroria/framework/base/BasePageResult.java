package cn.dalroria.framework.base;

import java.util.List;

import lombok.Data;

/**
 * 分页查询结果
 */
@Data
public class BasePageResult<T> {

    /**
     * 总记录数
     */
    private long total;

    /**
     * 页码
     */
    private Integer pageNum;

    /**
     * 当前页数据，页码越界时为空
     */
    private List<T> list;
}
