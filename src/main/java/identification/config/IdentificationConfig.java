/*
 * Compile-time constants naming the package and marking a non-debug release build.
 */
package identification.config;

public final class IdentificationConfig {
  public static final String PACKAGE_NAME = "com.elvivan.implement_module_identification";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
