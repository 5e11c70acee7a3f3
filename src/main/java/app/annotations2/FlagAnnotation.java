/*
 * Declares a marker annotation with no members, default retention and no target limits.
 */
package app.annotations2;

public @interface FlagAnnotation {
}
