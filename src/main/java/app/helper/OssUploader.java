/*
 * Uploads local files to an Alibaba Cloud OSS bucket using STS credentials fetched from the app's
 * server. A singleton holds the current credentials and an OSS client built from them. The upload
 * entry points reuse both while the token has more than five minutes left. Otherwise they fetch
 * new credentials, rebuild the client and then upload. Each upload stores the file under a
 * directory plus a hashed random name and reports a presigned public URL; batch uploads chain
 * single uploads through one list.
 */
package app.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import app.http.ApiClient;
import rxhttp.wrapper.param.RxHttpResponse;
import com.google.gson.reflect.TypeToken;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import app.util.BeanConverter;
import app.util.FileUtils;
import app.util.Md5Utils;
import app.settings.ReversedStringCodec;

import com.elvivan.module.common.bean.StsAuthBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.blankj.utilcode.util.Utils;

public class OssUploader {
    public interface UploadCallback {
        void onStart();
        void onFailed(String errorMsg);
        void onProgress(long done, long total);
        void onSuccess(String url);
    }

    /**
     * The batch callback; progress is reported with an empty key, and the URL list is given only
     * once every file has uploaded.
     */
    public interface ListUploadCallback {
        void onProgress2(String key, long done, long total);

        void onFailed2(String errorMsg);
        void onComplete2(List<String> urls);
    }

    public interface StsCallback {
        void onSuccess3(StsAuthBean stsAuth);
        void onError(String errorMsg);
    }


    public static OssUploader instance;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from creating two uploaders.
     */
    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    /**
     * ossClient is built from stsAuth's endpoint and keys, so the two are replaced together after
     * each credential fetch.
     */
    public OSS ossClient;
    public StsAuthBean stsAuth;


    /**
     * 上传文件到OSS
     */
    public void uploadWithAuth(@NonNull String filePath, @NonNull UploadCallback callback) {
        // A missing file fails at once, before onStart is called.
        if (!FileUtils.isFileExists(filePath)) {
            callback.onFailed("上传失败");
            return;
        }
        // The expiration is in epoch seconds, so it is compared with the current time in seconds.
        // For example, expiration 1000 and now 800 leaves 200, which is at most 300, so new
        // credentials are fetched.
        if (!(ossClient == null || stsAuth == null)) {
            // client ready and STS token valid for more than 5 minutes
            if ((stsAuth.getExpiration() - System.currentTimeMillis() / 1000) > 300) {
                callback.onStart();
                uploadScan(filePath, callback);
                return;
            }
        }

        callback.onStart();
        requestStsAuth(new StsCallback() {
            @Override
            public void onSuccess3(StsAuthBean stsAuth2) {
                // stsAuth must be assigned before callInitOssClient, because that method reads its
                // keys and endpoint.
                stsAuth = stsAuth2;
                callInitOssClient(callback);
                uploadScan(filePath, callback);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailed(errorMsg);
            }
        });
    }

    /**
     * Works like uploadWithAuth, except the object goes under the caller's directory instead of
     * "scan".
     */
    public void uploadWithAuthDir(@NonNull String dir, @NonNull String filePath, @NonNull UploadCallback callback) {
        if (!FileUtils.isFileExists(filePath)) {
            callback.onFailed("上传失败");
            return;
        }
        if (!(ossClient == null || stsAuth == null)) {
            // client ready and STS token valid for more than 5 minutes
            if ((stsAuth.getExpiration() - System.currentTimeMillis() / 1000) > 300) {
                callback.onStart();
                uploadFile(dir, filePath, callback);
                return;
            }
        }

        callback.onStart();
        requestStsAuth(new StsCallback() {
            @Override
            public void onSuccess3(StsAuthBean stsAuth2) {
                stsAuth = stsAuth2;
                callInitOssClient(callback);
                uploadFile(dir, filePath, callback);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailed(errorMsg);
            }
        });
    }

    /**
     * 批量上传文件
     */
    public void uploadAll(ArrayList<String> filePaths, ListUploadCallback callback) {
        // Uploads one file per round and rotates the same list in place: each success removes the
        // head path and appends its URL. With [a, b], the first round leaves [b, urlA]. The second
        // leaves [urlA, urlB], and the head now contains the endpoint, so the list is reported. A
        // failure stops the chain and leaves the list partly converted.
        if (filePaths.size() == 0) {
            callback.onFailed2("数据不能为空");
            return;
        }

        uploadWithAuth(filePaths.get(0), new UploadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onFailed2(errorMsg);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                callback.onProgress2("", currentSize, totalSize);
            }

            @Override
            public void onSuccess(String url) {
                filePaths.remove(0);
                filePaths.add(url);
                if (filePaths.get(0).indexOf(stsAuth.getEndpoint()) > -1) {
                    callback.onComplete2(filePaths);
                    return;
                }

                uploadAll(filePaths, callback);
            }
        });
    }

    /**
     * Fetches credentials and rebuilds the client without uploading; errors, including client
     * build failures, are silently dropped because no callback is given.
     */
    public void refreshStsAuth() {
        requestStsAuth(new StsCallback() {
            @Override
            public void onSuccess3(StsAuthBean stsAuth2) {
                stsAuth = stsAuth2;
                callInitOssClient(null);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * Fetches credentials from the server's stsAuth endpoint. The response text is decoded with
     * ReversedStringCodec and then parsed as JSON into StsAuthBean. Results are observed on the
     * Android main thread, so the callback runs there.
     */
    public final void requestStsAuth(final StsCallback callback) {
        RxHttpResponse.asResponse(ApiClient.get("index/upload/stsAuth"), String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        StsAuthBean stsAuth;
                        try {
                            String json = ReversedStringCodec.decodeReversed(s);
                            stsAuth = BeanConverter.fromJson(json, new TypeToken<StsAuthBean>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(e.getMessage());
                            return;
                        }
                        // A body that parses to null is reported as an error, not passed on as
                        // credentials.
                        if (stsAuth == null) {
                            callback.onError("获取凭证失败");
                            return;
                        }
                        callback.onSuccess3(stsAuth);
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


    /**
     * Uses 15-second connection and socket timeouts, at most 10 concurrent requests and 2 retries.
     * The app context comes from Utils.getApp(), so no caller context is needed. Any failure is
     * reported only when a callback is given.
     */
    public final void callInitOssClient(@Nullable UploadCallback callback) {
        try {
            OSSStsTokenCredentialProvider credentialsProvider = new OSSStsTokenCredentialProvider(stsAuth.getAccessKeyId(),
                    stsAuth.getAccessKeySecret(), stsAuth.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(10);
            conf.setMaxErrorRetry(2);

            ossClient = new OSSClient(Utils.getApp(), stsAuth.getEndpoint(), credentialsProvider, conf);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed("Oss初始化失败！");
            }
        }
    }

    public final void uploadScan(String filePath, @NonNull UploadCallback callback) {
        uploadFile("scan", filePath, callback);
    }

    /**
     * Any exception while building the key or request, such as a path with no dot, reaches the
     * catch and becomes the generic upload failure.
     */
    public final void uploadFile(String dir, String filePath, @NonNull UploadCallback callback) {
        try {
            // <DIR>/随机id + 原文件后缀
            String suffix = filePath.substring(filePath.lastIndexOf("."));
            // The millis and the random number 0–9999 are added numerically before becoming a
            // string, so 5000 plus 7 hashes "5007". The MD5 of that forms the name.
            String objectKey = dir + "/" + Md5Utils.md5(System.currentTimeMillis() + new Random().nextInt(10000) + "") + suffix;
            PutObjectRequest request = new PutObjectRequest(stsAuth.getBucket(), objectKey, filePath);
            // Upload progress is forwarded directly to the caller's onProgress with the byte
            // counts from the SDK.
            request.setProgressCallback((request1, currentSize, totalSize) -> callback.onProgress(currentSize, totalSize));

            ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest o, PutObjectResult result) {
                    // The URL is built from the current bucket and the object key; an empty result
                    // is treated as failure even though the upload finished.
                    String ossUrl = ossClient.presignPublicObjectURL(stsAuth.getBucket(), objectKey);
                    if (!TextUtils.isEmpty(ossUrl)) {
                        callback.onSuccess(ossUrl);
                    } else {
                        callback.onFailed("上传失败");
                    }
                }

                @Override
                public void onFailure(PutObjectRequest o, ClientException clientExcepion, ServiceException serviceException) {
                    // The client exception is checked before the service exception. Both give the
                    // caller the same message, and only the debug log gets the detail.
                    if (clientExcepion != null) {
                        callback.onFailed("上传失败");
                        com.blankj.utilcode.util.LogUtils.d(clientExcepion.getMessage());
                    } else if (serviceException != null) {
                        callback.onFailed("上传失败");
                        com.blankj.utilcode.util.LogUtils.d(serviceException.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed("上传失败");
        }
    }
}
