/*
 * Turns a list of local images into a Word document and reports the outcome through
 * ConversionListener. startConversion resets the shared state, then each image is compressed to
 * WebP and uploaded one at a time, each upload chaining the next from its success callback. With
 * one uploaded URL, the server returns Base64 content that is written to a .docx file. With
 * several URLs, the server creates a task whose token is polled every five seconds until a
 * download URL comes back, and that file is downloaded. Every request casts context to
 * LifecycleOwner, so the context must implement it.
 */
package app.helper;

import app.http.ApiClient;
import app.network.ErrorUtilsKt;
import export.PdfExportTask;
import taskhost.ExportCallback;
import lifecycle.DownloadTarget;
import app.common.util.Base64Utils;
import app.util.FileUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件功能：把图片的地址数组转化为Word文档的地址
 */
public class ImageToWordConverter {

    /**
     * May be null; every callback checks it before use, so without a listener conversions run
     * silently.
     */
    public ConversionListener listener;//转换结果回调
    /**
     * 图片地址数组
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Filled in upload order, so the joined string sent to the server keeps the order of
     * imagePaths.
     */
    public ArrayList<String> resultPaths = new ArrayList<>();//上传后的图片地址数组
    /**
     * Advanced only in the upload success callback; reaching totalCount is the signal that all
     * uploads are done.
     */
    public int currentIndex = 0;//当前转换的图片的下标
    /**
     * Counts empty poll replies for the current task; submitTask resets it.
     */
    public int retryCount = 0;//重试次数
    public Context context;//用于图片压缩和绑定生命周期
    /**
     * Recomputed in startConversion, so paths replaced by setImagePaths are counted once a run
     * starts.
     */
    public int totalCount;//imagePaths的总个数

    /**
     * 转换结果回调
     */
    public interface ConversionListener {
        /**
         * 开始制作
         */
        void onStart();

        /**
         * 制作成功
         *
         * @param path Word文档存储的地址
         */
        void onSuccess(String path);

        /**
         * 制作失败
         *
         * @param msg 制作失败原因
         */
        void onFailed(String msg);
    }

    public void setListener(ConversionListener listener) {
        this.listener = listener;
    }

    /**
     * 构造器
     *
     * @param context    用于图片压缩和绑定生命周期
     * @param imagePaths 图片地址数组
     */
    public ImageToWordConverter(Context context, List<String> imagePaths) {
        this.context = context;
        // The paths are copied into this object's own list, so later changes to the caller's list
        // do not affect a conversion.
        this.imagePaths.addAll(imagePaths);
        this.totalCount = this.imagePaths.size();
    }

    public void setImagePaths(List<String> paths) {
        // Null or empty input is ignored and the previous paths are kept.
        if (paths == null || paths.size() == 0) {
            return;
        }
        if (this.imagePaths.size() != 0) {
            this.imagePaths.clear();
        }
        this.imagePaths.addAll(paths);
    }

    /**
     * 开始文件转换
     */
    public void startConversion() {
        // Thrown before onStart, so the listener sees no start for an empty list.
        if (imagePaths.size() == 0) {
            throw new IllegalArgumentException("图片地址数组个数不能为0");
        }
        totalCount = imagePaths.size();
        currentIndex = 0;
        // Clears URLs from an earlier run so a second call does not append to them.
        if (resultPaths.size() != 0) {
            resultPaths.clear();
        }
        if (listener != null) {
            listener.onStart();
        }
        // Only the first image is started here; the rest follow from the upload callbacks, so
        // uploads never overlap.
        convertImage(imagePaths.get(currentIndex));
    }

    /**
     * 文件上传
     *
     * @param imagePath 图片的地址
     */
    public final void convertImage(String imagePath) {
        //图片压缩
        String webpPath = ImageCompressor.compressToWebp(context, imagePath);
        // If compression yields no file, the chain stops here; URLs already uploaded stay in
        // resultPaths unused.
        if (!FileUtils.exists(webpPath)) {
            if (listener != null) {
                listener.onFailed("文件地址异常，制作失败");
            }
            return;
        }
        OssUploader.getInstance().uploadWithAuth(webpPath, new OssUploader.UploadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(String fileUrl) {
                // With three images, the first success sets the index to 1 and uploads
                // imagePaths[1]; after the third success the index equals 3 and finishConversion
                // runs.
                currentIndex++;
                resultPaths.add(fileUrl);
                if (currentIndex == totalCount) {
                    //全部上传完成了，发送请求制作Word文件
                    finishConversion();
                } else {
                    //图片还没全部上传完成，继续上传下一张图片
                    String path = imagePaths.get(currentIndex);
                    convertImage(path);
                }
            }

            @Override
            public void onFailed(String error) {
                // The failure is posted to the UI thread; the chain stops and the failed image is
                // not retried.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFailed("图片上传失败，制作失败");
                        }
                    }
                });
            }
        });

    }

    /**
     * 所有图片上传完成后
     * 用对应的图片地址去请求制作Word文件
     */
    public final void finishConversion() {
        /*如果长度为0不可能走到这个地方来*/
        if (resultPaths.size() == 1) {
            // A single URL uses the image_to_word route, whose reply saveDocxFile decodes as
            // Base64 document content.
            String text = resultPaths.get(0);
            requestWordFromImage(text);//图片转Word
        } else {
            //多张图片，走多页转Word的流程
            StringBuilder imageBuilder = new StringBuilder();
            // URLs a and b become "a,b", with no separator before the first.
            for (int i = 0; i < resultPaths.size(); i++) {
                String path = resultPaths.get(i);
                if (i != 0) {
                    imageBuilder.append(",");
                }
                imageBuilder.append(path);
            }
            requestMultiPageText(imageBuilder.toString());
        }
    }

    /**
     * 通过单张图片生成word文档
     *
     * @param filePath 图片地址
     */
    public final void requestWordFromImage(String filePath) {

        // The subscription is tied to the context's lifecycle, so the reply is dropped once that
        // owner is destroyed.
        ApiClient.post("/index/textin/main")
                .addParam("route", "image_to_word")
                .addParam("params[file]", filePath)
                .asResponse(String.class)
                .to(DownloadTarget.bindLifecycle((LifecycleOwner) context))
                .subscribe(this::saveDocxFile,
                        this::reportTextError);

    }

    /**
     * 单张图片转Word失败的回调
     */
    private void reportTextError(Throwable throwable) throws Throwable {
        if (listener != null) {
            listener.onFailed(ErrorUtilsKt.errorMsg(throwable));
        }
    }

    /**
     * 多页图片的流程
     * 请求创建制作Word文档的任务
     *
     * @param arrayString 逗号拼接的图片地址或文件内容
     */
    public final void requestMultiPageText(String arrayString) {

        //请求把文档制作成Word文档
        ApiClient.post("/index/face/photoTomanyText")
                .addParam("image", arrayString)
                .addParam("clean", 0)
                .addParam("type", "docx")
                .setConnectTimeout(60 * 1000L)
                .setReadTimeout(60 * 1000L)
                .setWriteTimeout(60 * 1000L)
                .asResponse(String.class)
                .to(DownloadTarget.bindLifecycle((LifecycleOwner) context))
                .subscribe(this::startTextConversion,
                        this::reportConvertError);

    }

    /**
     * word文档制作失败的回调
     */
    private void reportConvertError(Throwable throwable) throws Throwable {
        if (listener != null) {
            listener.onFailed(ErrorUtilsKt.errorMsg(throwable));
        }
    }

    /**
     * 任务创建请求返回后，开始查询制作结果
     *
     * @param filePath 服务端返回的任务标识
     */
    private void startTextConversion(String filePath) throws Throwable {
        // The reply to the multi-page request is treated as a task token.
        LogUtils.d(filePath);
        submitTask(filePath);
    }

    /**
     * 创建任务
     *
     * @param fileUrl 服务端返回的任务标识
     */
    public final void submitTask(String fileUrl) {
        // An empty token means the task was not created, so no polling starts.
        if (TextUtils.isEmpty(fileUrl)) {
            if (listener != null) {
                listener.onFailed("创建任务失败");
            }
        } else {
            // Reset so each newly submitted task gets the full polling budget.
            retryCount = 0;
            requestFaceText(fileUrl);
        }
    }

    /**
     * 查询Word结果
     *
     * @param fileUrl 服务端返回的任务标识
     */
    public final void requestFaceText(String fileUrl) {

        // The same token is passed on with each reply so an empty reply can schedule the next
        // poll.
        ApiClient.post("/index/face/callbacktext")
                .addParam("token", fileUrl)
                .asResponse(String.class)
                .to(DownloadTarget.bindLifecycle((LifecycleOwner) context))
                .subscribe(s -> pollFaceResult(fileUrl, s),
                        this::reportFaceError);

    }

    /**
     * 查询word结果失败的回调
     */
    private void reportFaceError(Throwable throwable) throws Throwable {
        if (listener != null) {
            listener.onFailed(ErrorUtilsKt.errorMsg(throwable));
        }
    }

    /**
     * 查询word结果成功的回调
     */
    private void pollFaceResult(String filePath, String response) throws Throwable {
        LogUtils.d(response);
        pollConvertResult(response, filePath);
    }

    /**
     * 请求是否制作成功
     *
     * @param response 制作Word文档的下载地址
     * @param fileUrl  服务端返回的任务标识
     */
    public final void pollConvertResult(String response, String fileUrl) {
        // An empty reply means the document is not ready yet.
        if (TextUtils.isEmpty(response)) {
            retryCount++;
            // retryCount is incremented on each empty reply and is reset when a task is submitted.
            // With a 5000 ms delay, the task is polled up to 59 more times, about 295 seconds,
            // before failing.
            if (retryCount < 60) {
                //最多轮询60次，每次间隔5秒
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs from the main looper, so every retry poll is issued on the main
                        // thread.
                        requestFaceText(fileUrl);
                    }
                }, 5000);
            } else {
                if (listener != null) {
                    listener.onFailed("制作失败");
                }
            }
        } else {
            // A non-empty reply is the download URL; a name such as "report.docx?sig=1" is cut to
            // "report.docx".
            String fileName = StoragePaths.getUrlFileName(response);
            if (!TextUtils.isEmpty(fileName) && fileName.contains("?")) {
                fileName = fileName.substring(0, fileName.indexOf("?"));
            }
            String savePath = StoragePaths.getDocumentTempDir() + fileName;
            // An older file with the same name is deleted before the download writes to this path.
            if (FileUtils.exists(savePath)) {
                FileUtils.delete(savePath);
            }
            //下载文件时，需要保证这个地址是可访问的链接
            ApiClient.download(response)
                    .asDownload(savePath)
                    .to(DownloadTarget.bindLifecycle((LifecycleOwner) context))
                    .subscribe(this::deliverResult,
                            this::reportDocError);

        }
    }

    /**
     * Word下载失败回调
     */
    private void reportDocError(Throwable throwable) throws Throwable {
        if (listener != null) {
            listener.onFailed(ErrorUtilsKt.errorMsg(throwable));
        }
    }

    /**
     * Word下载成功回调
     */
    private void deliverResult(String savePath) throws Throwable {
        if (listener != null) {
            // savePath is the local path the download returned, not the remote URL.
            listener.onSuccess(savePath);
        }
    }

    /**
     * 处理制作完成的Word文档的字符串
     *
     * @param str 接口返回的文档内容
     */
    private void saveDocxFile(String str) throws Throwable {
        //输出之前最好先检查一下文件内容合法性问题
        //创建附件的路径
        byte[] bytes = Base64Utils.decode(str);
        // The millisecond timestamp gives each result its own name, such as DocBox-<millis>.docx.
        String savePath = StoragePaths.getDocumentTempDir() + "DocBox-" + System.currentTimeMillis() + ".docx";
        // The listener is told only after the decoded bytes are written.
        DocScanHelper.writeBytesToFile(bytes, savePath);
        if (listener != null) {
            listener.onSuccess(savePath);
        }
    }

    /**
     * 多张图片合成一个文件，再用文件内容制作Word文档
     *
     * @param imagePaths 图片地址数组
     */
    public final void convertImageList(ArrayList<String> imagePaths) {
        // The same timestamp pattern names the combined file in the temporary document directory.
        String fileName = "DocBox-" + System.currentTimeMillis();
        // The export writes into the same temporary document directory that later downloads use.
        String savePath = StoragePaths.getDocumentTempDir();
        // A false state from the export ends the run with a failure; on success the combined file
        // is read.
        new PdfExportTask(context, imagePaths, savePath, fileName, new ExportCallback() {
            @Override
            public void onFinished(boolean state, String filePath) {
                if (state) {
                    //合成成功，读取文件内容
                    loadFileText(filePath);
                } else {
                    if (listener != null) {
                        listener.onFailed("文件转换失败，制作失败");
                    }
                }
            }

            @Override
            public void onStart() {
            }
        }).execute();
    }

    /**
     * 把文件转换成文本格式
     *
     * @param filePath 图片拼接成PDF文档的地址
     */
    public final void loadFileText(String filePath) {
        // Reading and encoding run on an IO thread; onSuccess sends the Base64 string in place of
        // the URL list, so the polling path follows.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                File file = new File(filePath);
                // The file's bytes go out Base64-encoded as the image parameter.
                return Base64Utils.encode(Base64Utils.readFileBytes(file));
            }

            @Override
            public void onSuccess(String response) {
                requestMultiPageText(response);
            }

            @Override
            public void onFail(Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(ErrorUtilsKt.errorMsg(throwable));
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
