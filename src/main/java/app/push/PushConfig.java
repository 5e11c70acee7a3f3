/*
 * Release-build constants for a push SDK: version, package names, debug flag, build type, channel
 * and platform id.
 */
package app.push;

public final class PushConfig {
    public static final String sdkVersion = "5.0.0";

    public static final String appPackage = "cn.jcore.client.android";

    /**
     * 兼容历史包名配置
     */
    @Deprecated
    public static final String legacyAppPackage = "cn.jcore.client.android";

    public static final boolean debugEnabled = false;

    public static final String buildType = "release";

    public static final String channel = "";

    public static final int platformId = 1;
}
