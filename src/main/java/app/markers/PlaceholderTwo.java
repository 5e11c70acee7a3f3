/*
 * Declares an empty final class containing no members of any kind.
 */
package app.markers;

public final class PlaceholderTwo {}
