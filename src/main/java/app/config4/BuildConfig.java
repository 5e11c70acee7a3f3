package app.config4;

/**
 * Build constants of the app.
 */
public final class BuildConfig {

    /** Application identifier. */
    public static final String APPLICATION_ID = "com.elvivan.autocount";

    /** Debug flag. */
    public static final boolean DEBUG = false;

    /** Name of the build type. */
    public static final String BUILD_TYPE = "release";
}
