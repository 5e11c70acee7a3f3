/*
 * Callback reporting processed bytes, total bytes, the change in bytes and a time in milliseconds.
 */
package app.listener;

public interface ByteProgressListener {
    void onBytesProgress(long processedBytes, long totalBytes, long deltaBytes, long timeMillis);
}
