/*
 * Holds fixed compile-time constants for a package name, build type and debug flag.
 */
package blur;

public final class BlurConstants {
    public static final String LIBRARY_PACKAGE = "com.hoko.blur.drawable";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
