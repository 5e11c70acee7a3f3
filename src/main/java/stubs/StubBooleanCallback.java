/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package stubs;

public final class StubBooleanCallback {}
