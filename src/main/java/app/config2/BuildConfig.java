package app.config2;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String BASE_PACKAGE = "com.dylanc.viewbinding.base";

}
