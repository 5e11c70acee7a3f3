/*
 * An empty final class with no fields or methods, only Java's implicit constructor.
 */
package app.uri;

public final class EmptyUriHolder {
}
