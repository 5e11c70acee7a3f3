package app.log.defaults;

/**
 * 日志默认配置
 */
public final class LogDefaults {

}
