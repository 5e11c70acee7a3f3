/*
 * Final class that declares no members, so it cannot be subclassed.
 */
package app.util;

public final class AppUtils {
}
