/*
 * Compile-time build constants for the camera module: its package name, a false debug flag and the
 * release build type.
 */
package app.config.camera;

public final class CameraModuleConfig {
    public static final String packageName = "com.exampleapp.export_module_camera";
    public static final boolean debug = false;
    public static final String buildType = "release";
}
