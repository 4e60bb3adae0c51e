package cn.dalroria.framework.validate.group;

/**
 * 增加验证分组
 *
 */
public interface AddGroup {

}
