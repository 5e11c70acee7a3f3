/*
 * Runs on a worker thread, walks a list of file paths and hands each one to BosUploader.uploadPath
 * with a fresh BatchUploadCallback, which counts successes and reports when the whole batch is
 * done.
 */
package app.settings;

import app.util.FileHashUtils;

import java.util.ArrayList;

public class BatchUploadTask implements Runnable {
    public final BosUploader uploader;
    public final ArrayList files;
    public final BosUploader.UploadCallback callback;
    public final String folder;

    public BatchUploadTask(BosUploader uploader, ArrayList files, BosUploader.UploadCallback callback, String folder) {
        this.uploader = uploader;
        this.files = files;
        this.callback = callback;
        this.folder = folder;
    }

    @Override
    public void run() {
        // Elements are cast to String, so any non-String element throws ClassCastException and
        // stops the loop.
        for (Object fileObj : files) {
             String filepath = (String) fileObj;
            if (!FileHashUtils.isFileExists(filepath)) {
                callback.onFailed("文件不存在");
            }
            uploader.uploadPath(filepath, folder, new BatchUploadCallback(this));
        }
    }
}
