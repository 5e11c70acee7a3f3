/*
 * Final empty class holding no fields, methods or state.
 */
package app.markers2;

public final class MarkerTwo {
}
