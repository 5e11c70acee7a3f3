/*
 * Declares an empty final class with no fields or methods.
 */
package app.camera.aspect;

public final class PackageMarker {
}
