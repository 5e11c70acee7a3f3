/*
 * Compile-time build constants for the AR module: package name, debug flag and build type.
 */
package app.config.ar;

public final class ArConfig {
    public static final String packageName = "com.exampleapp.ar";
    public static final boolean debug = false;
    public static final String buildType = "release";
}
