/*
 * Gives handle, which takes a compression callback and does nothing.
 */
package app.settings;

public final class NoOpHelper {
  public static void handle(AsyncImageCompressor.CompressCallback callback) {}
}
