/*
 * Empty final class with no members, state or behavior of its own.
 */
package app.placeholder;

public final class PlaceholderBeta {
}
