/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.markers.extra;

public final class ExtraPlaceholder {}
