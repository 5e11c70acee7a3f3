/*
 * Empty final class with no members, fields or methods; it declares only its name.
 */
package app.activity.inject;

public final class ActivityStubOne {
}
