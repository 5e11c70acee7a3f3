package app.config;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.elvivan.scan";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "qnsmwcs";

  public static final boolean DEBUG = false;

  public static final String PLACEHOLDER = "";
}
