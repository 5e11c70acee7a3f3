/*
 * Empty final class with no fields, methods or constructors declared.
 */
package app.entrance.activity;

public final class ConstantsHolder {
}
