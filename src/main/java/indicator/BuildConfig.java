package indicator;

public final class BuildConfig {
  public static final String PACKAGE_NAME = "com.zhpan.indicator";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
