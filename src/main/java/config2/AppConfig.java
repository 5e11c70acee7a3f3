/*
 * Build constants: release build type, debug off, and the application identifier.
 */
package config2;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zhpan.indicator";
    public static final String BUILD_TYPE = "release";
}
