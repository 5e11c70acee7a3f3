/*
 * Empty final class with no members, usable only as a type.
 */
package app.stub;

public final class StubHolder {}
