/*
 * Holds fixed build constants for the openid library: package name, release build type, debug
 * disabled, version code and version name.
 */
package openid;

public final class OpenIdBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.alibaba.openid";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR = "";
}
