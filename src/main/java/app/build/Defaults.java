/*
 * Declares an empty final class with no members of its own.
 */
package app.build;

public final class Defaults {
}
