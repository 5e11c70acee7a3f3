package app.imagefilter.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.elvivan.module_image_filter";

  public static final String BUILD_TYPE = "release";
}
