/*
 * Defines another final class with no fields or methods, so it cannot be extended.
 */
package app.placeholder;

public final class EmptySecond {}
