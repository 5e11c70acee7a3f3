/*
 * Turns a list of image paths into a Word document through a chain of asynchronous server calls.
 * start() compresses and uploads the images one at a time, gathering each upload result in
 * resultPaths. A single result is sent for direct recognition and comes back as Base64 document
 * bytes, which are saved locally. Several results are joined and submitted as one conversion task,
 * whose result URL is polled until it is ready and then downloaded. Every outcome goes to the
 * ConvertCallback, and each request casts context to LifecycleOwner, so the context must implement
 * it.
 */
package app.settings;

import app.helper.DocScanHelper;

import app.network.ThrowableParser;
import export.PdfExportTask;
import app.http.ApiClient;
import lifecycle.LifecycleProvider;
import taskhost.ExportCallback;
import app.common.util.Base64Utils;
import app.util.FileHashUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageToWordConverter {

    public Context context;
    public ConvertCallback callback;
    /**
     * Paths to process, in upload order; currentIndex points into this list and resultPaths grows
     * in step with it.
     */
    public List<String> imagePaths = new ArrayList();
    public ArrayList<String> resultPaths = new ArrayList();
    public int currentIndex = 0;
    /**
     * Fixed at the start of a run; when currentIndex reaches it, the upload chain stops and
     * merging begins.
     */
    public int imageCount = 0;
    /**
     * Number of empty polls for the current task; reset per task so each task gets the full
     * polling budget.
     */
    public int retryCount = 0;

    public interface ConvertCallback {
        void onStart();
        void onSuccess(String result);
        void onFailed(String error);
    }

    /**
     * A null list fails in addAll with a NullPointerException; the list is copied into imagePaths,
     * so later changes to the caller's list are not seen.
     */
    public ImageToWordConverter(Context context, List<String> list) {
        this.context = context;
        imagePaths.addAll(list);
        this.imageCount = imagePaths.size();
    }

    public void setCallback(ConvertCallback callback) {
        this.callback = callback;
    }

    /**
     * A null or empty list is ignored and the previous paths stay; imageCount is refreshed only by
     * start().
     */
    public void setImagePaths(List<String> list) {
        if (list != null && list.size() != 0) {
            if (imagePaths.size() != 0) {
                imagePaths.clear();
            }

            imagePaths.addAll(list);
        }
    }

    /**
     * Resets all progress so the same instance can be run again; the whole chain then proceeds
     * asynchronously from the first image.
     */
    public void start() {
        if (imagePaths.size() == 0) {
            throw new IllegalArgumentException("图片地址数组个数不能为0");
        } else {
            imageCount = imagePaths.size();
            currentIndex = 0;
            retryCount = 0;
            if (resultPaths.size() != 0) {
                resultPaths.clear();
            }

            if (callback != null) {
                callback.onStart();
            }

            uploadImage(imagePaths.get(currentIndex));
        }
    }

    /**
     * Each image is compressed to WebP before upload; if the compressed file is missing, the run
     * fails at once and no later image is tried.
     */
    public final void uploadImage(String str) {
        String compressWebp = ImageCompressor.compressWebp(this.context, str);
        if (FileHashUtils.exists(compressWebp)) {
            // 逐张上传，全部上传完成后再合并结果
            OssUploader.getInstance().uploadScanWhenReady(compressWebp, new OssUploader.UploadCallback() {
                public void onStart() {
                }

                public void onProgress(long j, long j2) {
                }

                // Advances the chain by recursion; for example, with 3 images, the uploads run for
                // indexes 0, 1 and 2, and after the third success currentIndex is 3, which equals
                // imageCount, so mergeResults runs.
                public void onSuccess(String str) {
                    currentIndex++;
                    resultPaths.add(str);
                    if (currentIndex == imageCount) {
                        mergeResults();
                    } else {
                        uploadImage(imagePaths.get(currentIndex));
                    }
                }

                // Failure is reported on the UI thread, and no further images are uploaded for
                // this run.
                public void onFailed(String str) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            if (callback != null) {
                                callback.onFailed("图片上传失败，制作失败");
                            }
                        }
                    });
                }
            });
            return;
        }
        ConvertCallback callback2 = this.callback;
        if (callback2 != null) {
            callback2.onFailed("文件地址异常，制作失败");
        }
    }

    /**
     * With one upload result, that result goes to recognizeText; otherwise the results are
     * comma-joined in upload order, for example "u1,u2,u3", and sent to convertImageToWord.
     */
    public final void mergeResults() {
        int size = resultPaths.size();
        int i = 0;
        if (size == 1) {
            recognizeText(resultPaths.get(0));
            return;
        }
        StringBuilder sb = new StringBuilder();
        while (i < resultPaths.size()) {
            String str = resultPaths.get(i);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(str);
            i++;
        }
        convertImageToWord(sb.toString());
    }

    public final void recognizeText(String str) {
        // Single-image path: the response body is expected to be Base64 document data, and the
        // request is tied to the owner's lifecycle through the LifecycleOwner cast.
        ApiClient.post("/index/textin/main")
                .param("route", "image_to_word")
                .param("params[file]", str)
                .asResponse(String.class)
                .to(LifecycleProvider.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Throwable {
                        saveDocx(str);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) throws Throwable {
                        reportWordError(th);
                    }
                });
    }

    public final void convertImageToWord(String str) {
        // Multi-image path: the response is treated as a task token for polling; 60-second
        // timeouts allow for a slow conversion.
        ApiClient.post("/index/face/photoTomanyText")
                .param("image", str)
                .param("clean", 0)
                .param("type", "docx")
                .setConnectTimeout(60000)
                .setReadTimeout(60000)
                .setWriteTimeout(60000)
                .asResponse(String.class)
                .to(LifecycleProvider.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Throwable {
                        handleDocxTaskId(str);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) throws Throwable {
                        reportTextInError(th);
                    }
                });
    }

    private void handleDocxTaskId(String task_id) throws Throwable {
        com.blankj.utilcode.util.LogUtils.d(task_id);
        // The returned token is checked and polling starts.
        submitTask(task_id);
    }

    private void handleCallbackText(String taskId, String docxUrl) throws Throwable {
        com.blankj.utilcode.util.LogUtils.d(docxUrl);
        // Argument order differs from this method: the URL comes first, then the token used for
        // any re-query.
        waitForResultAndDownload(docxUrl, taskId);
    }

    private void notifySuccess(String path) throws Throwable {
        if (callback != null)
            callback.onSuccess(path);
    }

    private void reportImageError(Throwable th) throws Throwable {
        if (callback != null) {
            callback.onFailed(ThrowableParser.getErrorMessage(th));
        }
    }

    private void reportWordError(Throwable th) throws Throwable {
        if (callback != null) {
            callback.onFailed(ThrowableParser.getErrorMessage(th));
        }
    }

    private void reportTextInError(Throwable th) throws Throwable {
        if (callback != null) {
            callback.onFailed(ThrowableParser.getErrorMessage(th));
        }
    }

    private void reportCallbackError(Throwable th) throws Throwable {
        if (callback != null) {
            callback.onFailed(ThrowableParser.getErrorMessage(th));
        }
    }

    /**
     * 解码返回内容并保存为docx文件
     */
    private void saveDocx(String str) throws Throwable {
        byte[] docxData = Base64Utils.decode(str);
        // The millisecond timestamp keeps file names from repeated runs distinct within the temp
        // directory.
        String docFilePath = FileStorage.getDocumentTempDir() + "全能扫描王CS-" + System.currentTimeMillis() + ".docx";
        DocScanHelper.writeBytesToFile(docxData, docFilePath);
        if (callback != null)
            callback.onSuccess(docFilePath);
    }

    /**
     * Another entry point that skips the upload chain: the images are first exported to one file,
     * and that whole file is sent as Base64 to the same conversion task used for several images.
     */
    public final void convertImagesToDocument(ArrayList<String> arrayList) {
        PdfExportTask exportTask = new PdfExportTask(context, arrayList, FileStorage.getDocumentDir(), "全能扫描王CS-" + System.currentTimeMillis(), new ExportCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinished(boolean success, String docFilePath) {
                if (success) {
                    readTextFile(docFilePath);
                } else if (callback != null) {
                    callback.onFailed("文件转换失败，制作失败");
                }
            }
        });
        exportTask.execute();
    }

    public final void readTextFile(String str) {
        // File reading and encoding run on an IO thread; the encoded string is passed on only if
        // no exception occurs.
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable th) {
                if (callback != null) {
                    callback.onFailed(ThrowableParser.getErrorMessage(th));
                }
            }

            @Override
            public void onSuccess(String str) {
                convertImageToWord(str);
            }

            @Override
            public String doInBackground() throws Throwable {
                // The whole file is read into memory and Base64-encoded, so memory use grows with
                // file size.
                return Base64Utils.encode(Base64Utils.readFileBytes(new File(str)));
            }
        });
    }

    public final void submitTask(String task) {
        // An empty token ends the run here, since there would be nothing to poll.
        if (TextUtils.isEmpty(task)) {
            if (callback != null)
                callback.onFailed("创建任务失败");
            return;
        }
        retryCount = 0;
        queryCallbackText(task);
    }

    public final void queryCallbackText(String token) {
        ApiClient.post("/index/face/callbacktext")
                .param("token", token)
                .asResponse(String.class)
                .to(LifecycleProvider.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Throwable {
                        handleCallbackText(token, str);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) throws Throwable {
                        reportCallbackError(th);
                    }
                });
    }

    /**
     * An empty URL means the result is not ready. For example, the first empty poll sets
     * retryCount to 1 and re-queries after 5 seconds; the 60th empty poll reaches 60 and fails
     * instead, so there are at most 60 polls and about 295 seconds of waiting.
     */
    public final void waitForResultAndDownload(String url, String task_id) {
        if (TextUtils.isEmpty(url)) {
            // 结果未生成时每5秒重新查询，最多60次
            retryCount++;
            if (retryCount >= 60) {
                if (callback != null) {
                    callback.onFailed("制作失败");
                }
                return;
            }

            // The delay is posted on the main looper, so the next query starts from the main
            // thread.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            queryCallbackText(task_id);
                        }
                    },
                    5000
            );
            return;
        }

        String fileName = FileStorage.getFileName(url);
        // Drops any query string, for example "out.docx?sig=x" becomes "out.docx", so the local
        // file name has no URL parameters.
        if (!TextUtils.isEmpty(fileName) && fileName.contains("?")) {
            fileName = fileName.substring(0, fileName.indexOf("?"));
        }
        String cachePath = FileStorage.getDocumentTempDir() + fileName;
        // An older file with the same name is removed so the download starts from an empty target.
        if (FileHashUtils.exists(cachePath)) {
            FileHashUtils.delete(cachePath);
        }

        ApiClient.download(url)
                .saveTo(cachePath)
                .to(LifecycleProvider.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Throwable {
                        notifySuccess(str);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) throws Throwable {
                        reportImageError(th);
                    }
                });
    }

}
