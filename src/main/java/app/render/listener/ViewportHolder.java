/*
 * Empty final class with no members, fields or methods; it declares only its name.
 */
package app.render.listener;

public final class ViewportHolder {
}
