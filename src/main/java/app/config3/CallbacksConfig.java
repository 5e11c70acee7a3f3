package app.config3;

/**
 * 编译时配置类
 */
public final class CallbacksConfig {

    /**
     * 调试模式开关
     */
    public static final boolean debugEnabled = false;

    /**
     * 构建变体
     */
    public static final String buildType = "release";

    /**
     * 库包名
     */
    public static final String callbacksPackage = "com.dylanc.callbacks";
}
