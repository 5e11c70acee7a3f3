/*
 * Uploads local files to Baidu BOS using temporary STS credentials fetched from the app's API.
 * uploadPath checks the file and refreshes credentials when needed, rebuilding the shared
 * BosClient. It then calls uploadFile, which builds a PutObjectRequest and reports through
 * UploadCallback. uploadFiles starts a BatchUploadTask that loops over paths, and successes are
 * counted in pendingCount. Client and credentials live on the singleton, so createClient needs
 * setCredentials to have run first.
 */
package app.settings;

import app.http.ApiClient;
import com.blankj.utilcode.util.TimeUtils;
import app.util.FileHashUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.BosProgressCallback;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.module.common.bean.StsAuthBaiduBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

public class BosUploader {

    /**
     * Rebuilt by createClient after each credential fetch; it stays null until the first fetch,
     * and uploadPath treats null as a reason to refresh.
     */
    public BosClient client;

    /**
     * Latest STS response; uploadPath parses its expiration string as yyyy-MM-dd HH:mm:ss.
     */
    public StsAuthBaiduBean credentials;

    public static BosUploader instance;

    /**
     * Double-checked lazy singleton: the second null check inside the lock keeps two racing
     * threads from each creating an instance.
     */
    public static BosUploader getInstance() {
        if (instance == null) {
            synchronized (BosUploader.class) {
                if (instance == null) {
                    instance = new BosUploader();
                }
            }

        }
        return instance;
    }

    /**
     * The object key is the folder, a slash and FileHashUtils.getObjectName of the file, and an
     * empty folder maps to a fixed default folder; e.g. targetPath "docs" gives "/docs/" followed
     * by the name.
     */
    public void uploadFile(File localFile, String targetPath, @NonNull UploadCallback callback) {
        if (TextUtils.isEmpty(targetPath)) {
            targetPath = "/公共目录/";
        } else {
            targetPath = "/" + targetPath;
        }
        String objectKey = null;
        try {
            objectKey = targetPath + "/" + FileHashUtils.getObjectName(localFile);

            PutObjectRequest request = new PutObjectRequest(
                    credentials.getBucket(),
                    objectKey,
                    localFile
            );
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType("application/octet-stream");
            request.setObjectMetadata(metadata);

            // Success is reported from progress: onSuccess fires with the local file path, not a
            // remote URL, once current equals total.
            request.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(long current, long total, PutObjectRequest request) {
                    String url = current + "";
                    String urlt = total + "";
                    callback.onProgress(current, total);
                    if (current == total) {
                        callback.onSuccess(localFile.getPath());
                    }
                }
            });


            // putObject blocks the calling thread until the upload ends; the returned ETag is not
            // used.
            client.putObject(request).getETag();
        } catch (Exception e) {
            ToastUtils.showShort(e.getMessage());
            callback.onFailed(e.getMessage());
        }
    }

    /**
     * Delivers the parsed credentials bean or the error message on the main thread via observeOn;
     * the Disposable is not kept, so the request cannot be cancelled.
     */
    public final void fetchCredentials(CredentialCallback callback) {
        ApiClient.request("/index/upload/baidubos").setAssemblyEnabled(false)
                .asResponse(StsAuthBaiduBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StsAuthBaiduBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull StsAuthBaiduBean stsAuthBaiduBean) {
                callback.onCredentials(stsAuthBaiduBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {

                callback.onError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void uploadPath(@NonNull String paths, String targetPath, @NonNull UploadCallback uploadCallback) {
        if (!FileHashUtils.isFileExists(paths)) {
            uploadCallback.onFailed("上传失败");
            return;
        }
        File localFile = new File(paths);

        // 判断是否需要刷新凭证
        boolean needRefresh = client == null || credentials == null || (TimeUtils.string2Millis(credentials.getExpiration(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()) / 1000 <= 300;
        if (needRefresh) {
            uploadCallback.onStart();
            fetchCredentials(new CredentialCallback() {
                @Override
                public void onCredentials(StsAuthBaiduBean c) {
                    setCredentials(BosUploader.this, c);
                    initClient(BosUploader.this);
                    // The credential callback runs on the main thread, so the blocking upload is
                    // moved to a new thread.
                    new Thread(() -> uploadFile(localFile, targetPath, uploadCallback)).start();
                }

                @Override
                public void onError(String error) {
                    uploadCallback.onFailed(error);

                }
            });
        } else {
            // Credentials are still valid, so the upload runs synchronously on the calling thread.
            uploadCallback.onStart();
            uploadFile(localFile, targetPath, uploadCallback);
        }
    }

    public void uploadExistingFile(@NonNull File localFile, String targetPath, @NonNull UploadCallback uploadCallback) {
        // 参数校验
        if (!FileHashUtils.isFileExists(localFile)) {
            uploadCallback.onFailed("文件不存在");
        }
        uploadPath(localFile.getPath(), targetPath, uploadCallback);
    }

    // 上传状态计数器
    public int pendingCount;


    /**
     * Resets the shared success counter that BatchUploadCallback compares with the list size; a
     * batch of three completes when the third onSuccess arrives.
     */
    public void uploadFiles(@NonNull ArrayList<String> files, String targetPath, @NonNull UploadCallback callback) {
        pendingCount = 0;
        // 启动工作线程
        new Thread(new BatchUploadTask(this, files, callback, targetPath)).start();
    }

    /**
     * Prefetches credentials and rebuilds the client without uploading; errors are ignored,
     * leaving the previous client in place.
     */
    public void refreshCredentials() {
        fetchCredentials(new CredentialCallback() {
            @Override
            public void onCredentials(StsAuthBaiduBean c) {
                setCredentials(BosUploader.this, c);
                initClient(BosUploader.this);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Needs credentials set first. Builds a client from the session key pair and token with up to
     * 10 connections, a 5 s connect timeout and a 2 s socket timeout.
     */
    public final void createClient() {
        BosClientConfiguration config = new BosClientConfiguration();
        // 使用临时凭证
        config.setCredentials(new DefaultBceSessionCredentials(
                credentials.getAccessKeyId(),
                credentials.getSecretAccessKey(),
                credentials.getSessionToken()
        ));
        config.setMaxConnections(10);
        config.setConnectionTimeoutInMillis(5000);
        config.setSocketTimeoutInMillis(2000);
        client = new BosClient(config);
    }

    // 回调接口定义
    public interface UploadCallback {
        void onStart();

        void onProgress(long bytesUploaded, long totalBytes);

        /**
         * Receives the local path for a single upload, and an empty string when a whole batch
         * finishes.
         */
        void onSuccess(String url);

        void onFailed(String error);
    }

    public interface CredentialCallback {
        void onCredentials(StsAuthBaiduBean credentials);

        void onError(String error);
    }

    public static void initClient(BosUploader uploader) {
        uploader.createClient();
    }

    public static void setCredentials(BosUploader uploader, StsAuthBaiduBean credentials) {
        uploader.credentials = credentials;
    }
}
