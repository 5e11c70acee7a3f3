/*
 * Declares an empty final class with no fields or methods.
 */
package app.config.camera;

public final class CameraModuleHolder {
}
