/*
 * Declares an empty final class that has no fields or methods.
 */
package app.uri;

public final class IntentComponentHolder {
}
