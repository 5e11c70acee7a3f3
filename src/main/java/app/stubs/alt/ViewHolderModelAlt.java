/*
 * Empty final class in the alt package with no fields.
 */
package app.stubs.alt;

public final class ViewHolderModelAlt {
}
