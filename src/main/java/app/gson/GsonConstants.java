/*
 * Empty final class with no members, so it holds no constants.
 */
package app.gson;

public final class GsonConstants {
}
