/*
 * Posted to the UI thread once every batch file succeeds; it signals completion by calling the
 * caller's onSuccess with an empty string.
 */
package app.settings;

public class CompletionRunnable implements Runnable {
    public final BatchUploadCallback batchCallback;

    public CompletionRunnable(BatchUploadCallback batchCallback) {
        this.batchCallback = batchCallback;
    }

    @Override
    public void run() {
        batchCallback.task.callback.onSuccess("");
    }
}
