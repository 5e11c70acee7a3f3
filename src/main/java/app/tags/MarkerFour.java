/*
 * Final empty class with no members beyond its default constructor.
 */
package app.tags;

public final class MarkerFour {
}
