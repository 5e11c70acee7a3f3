package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "me.charity.third.base";
  public static final String BUILD_TYPE = "release";
}
