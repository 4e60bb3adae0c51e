package cn.dalroria.framework.validate.group;

/**
 * 查询验证分组
 *
 */
public interface QueryGroup {

}
