/*
 * Declares an empty final class; it holds no state or behavior.
 */
package app.markers;

public final class PlaceholderThree {}
