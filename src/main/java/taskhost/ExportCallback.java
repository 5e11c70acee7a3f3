package taskhost;

/**
 * Listener of the picture exports (long image, PDF): onStart before the work, onFinished with
 * the outcome and the written file's path after it, both on the main thread.
 */
public interface ExportCallback {
    void onStart();

    void onFinished(boolean success, String path);
}
