package app.config5;

/**
 * These compile-time constants are inlined into classes that reference them.
 */
public final class LibraryConfig {

    /**
     * Whether the library module should emit debug-specific logic.
     */
    public static final boolean DEBUG = false;

    /**
     * The application id of the library module.
     */
    public static final String PACKAGE_NAME = "com.chad.library";

    /**
     * The build type the library module was configured with.
     */
    public static final String BUILD_TYPE = "release";

}
