/*
 * Compile-time constants for a release build: package name, debug flag off, version name and
 * version code.
 */
package oss.config;

public final class OssConfig {
  public static final String PACKAGE_NAME = "com.alibaba.sdk.android.oss_android_sdk";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.9.13";
  public static final int VERSION_CODE = 40;
}
