package app.identifier;

/**
 * Build constants of the identifier SDK
 */
public final class SdkConstants {
    
    // Package naming
    public static final String VIVO_PACKAGE_NAME = "com.vivo.identifier";
    
    // Version tracking
    public static final int VERSION_CODE = 1;
    
    /**
     * The name carries a .jar suffix, so it is not a plain dotted version string.
     */
    public static final String VERSION_NAME = "1.0.0.1.jar";
    
    /**
     * Compile-time false, so checks against it are constant.
     */
    public static final boolean DEBUG_MODE = false;
    
    public static final String BUILD_TYPE = "release";
    
    // Empty value placeholder
    public static final String EMPTY_VALUE = "";
}
