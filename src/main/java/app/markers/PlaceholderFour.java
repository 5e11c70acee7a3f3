/*
 * Declares an empty final class that has no members or behavior.
 */
package app.markers;

public final class PlaceholderFour {}
