/*
 * An empty final class with no members or behaviour.
 */
package app.push;

public final class PushPlaceholder {
}
