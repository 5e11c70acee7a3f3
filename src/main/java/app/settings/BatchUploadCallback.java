package app.settings;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Forwards each failure at once. It counts successes on the uploader and, when the count equals
 * the list size, passes CompletionRunnable to ThreadUtils.runOnUiThread.
 */
public class BatchUploadCallback implements BosUploader.UploadCallback {
    public final BatchUploadTask task;

    public BatchUploadCallback(BatchUploadTask task) {
        this.task = task;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
    }

    @Override
    public void onFailed(String error) {
        task.callback.onFailed(error);
    }

    @Override
    public void onSuccess(String url) {
        task.uploader.pendingCount++;
        if (task.uploader.pendingCount == task.files.size()) {
            ThreadUtils.runOnUiThread(new CompletionRunnable(this));
        }

    }
}
