/*
 * Build-time constants for the scanner app: package identifier, release flags, version code and
 * name, a server endpoint and a theme color string.
 */
package app.scanner;

public final class ScannerBuildConfig {
  public static final String APPLICATION_ID = "com.dalmenia.androideduscan.qractsqnsmw";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 622;
  public static final String VERSION_NAME = "6.2.2";
  public static final String SERVER_URL = "https://server.example/index.php";
  public static final String THEME_COLOR = "#0FC2AF";
}
