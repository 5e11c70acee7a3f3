/*
 * Declares an empty final class; it has no members of its own.
 */
package app.stub;

public final class EmptyStub {
}
