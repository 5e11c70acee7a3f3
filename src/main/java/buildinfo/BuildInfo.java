package buildinfo;

/**
 * The build information.
 */
public final class BuildInfo {

    /**
     * The package name of the library project.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.blankj.utilcode";

    /**
     * The build type used to generate this library project.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Whether is debuggable.
     */
    public static final boolean DEBUG = false;

}
