/*
 * Compile-time build flags for this module: a release build type with debugging switched off.
 */
package config;

public final class ModuleBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elvivan.module_image_filter";
  public static final String BUILD_TYPE = "release";
}
