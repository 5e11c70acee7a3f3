/*
 * Compile-time constants for the package name, build type and debug flag.
 */
package app.build.info;

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.dylanc.viewbinding";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
