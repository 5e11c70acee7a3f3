/*
 * Compile-time constants for a release build with debugging switched off.
 */
package app.buildconfig;

public final class LibraryConfig {
    public static final boolean debugEnabled = false;

    public static final String viewBindingPackage = "com.dylanc.viewbinding";

    public static final String buildType = "release";
}
