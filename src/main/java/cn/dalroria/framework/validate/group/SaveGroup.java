package cn.dalroria.framework.validate.group;

/**
 * 保存验证分组
 *
 */
public interface SaveGroup {

}
