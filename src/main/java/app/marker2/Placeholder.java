/*
 * An empty final class with no fields or methods.
 */
package app.marker2;

public final class Placeholder {}
