/*
 * Fixed constants for the identifier code: a package name, a debug switch, a version number and
 * release-build labels.
 */
package identifier;

public final class IdentifierConstants {

    public static final String packageName = "com.vivo.identifier";
    public static final boolean debug = false;
    public static final int version = 1;

    public static final String jarName = "1.0.0.1.jar";
    public static final String buildType = "release";

    public static final String emptyValue = "";
}
