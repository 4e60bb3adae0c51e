package cn.dalroria.framework.validate.group;

/**
 * 更新验证分组
 *
 */
public interface EditGroup {

}
