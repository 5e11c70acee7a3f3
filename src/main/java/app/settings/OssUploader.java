/*
 * Uploads local files to OSS object storage using temporary STS credentials fetched from the app's
 * API, then reports a public object URL through callbacks. One lazily created shared instance
 * holds the current credentials and client, and every upload path reads them. The *WhenReady
 * methods check both before each upload: if either is absent or expires within 300 seconds, they
 * fetch new credentials, rebuild the client, and only then upload. uploadFiles chains single
 * uploads one after another, replacing each path in the caller's list with its URL.
 */
package app.settings;

import app.util.FileHashUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.util.Md5Utils;

import app.http.ApiClient;
import rxhttp.wrapper.param.RxHttpResponse;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;

import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.elvivan.module.common.bean.StsAuthBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.blankj.utilcode.util.Utils;

/**
 * oss上传管理类
 */
public class OssUploader {
    /**
     * Single shared instance, created on first getInstance call.
     */
    public static OssUploader instance;
    /**
     * Built by initOssClient from stsAuth; replaced each time credentials are refreshed.
     */
    public OSS ossClient;
    /**
     * Current STS credentials; their expiration is in epoch seconds, going by the check against
     * currentTimeMillis()/1000.
     */
    public StsAuthBean stsAuth;

    public static OssUploader getInstance() {
        // The second null check inside the lock means two threads racing on first use create only
        // one instance.
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }
    //批量上传
    public void uploadFiles(ArrayList<String> filePathList, MultiUploadCallback callback) {
        // 递归上传文件
        if (filePathList.size() == 0) {
            callback.onFailed2("数据不能为空");
            return;
        }
        // The head of the list is always the next local path to upload, because each success moves
        // the head to the tail as a URL.
        String filePath = filePathList.get(0);
        uploadScanWhenReady(filePath, new UploadCallback() {
            @Override
            public void onSuccess(String fileUrl) {
                // The list is changed in place, so the list given to onAllSuccess is the caller's
                // own list, now holding URLs in the original order.
                filePathList.remove(0);
                filePathList.add(fileUrl);
                // The batch counts as done once the new head contains the endpoint, meaning every
                // local path has rotated out. Example: [a, b] becomes [b, urlA]; b has no
                // endpoint, so the method recurses; then [urlA, urlB] has it at the head, so all
                // are done. Local paths must not contain the endpoint text.
                if (filePathList.get(0).indexOf(stsAuth.getEndpoint())>-1) {
                    callback.onAllSuccess(filePathList);
                } else {
                    uploadFiles(filePathList,callback);
                }
            }

            @Override
            public void onFailed(String message) {
                // A single failure ends the batch; later files are not tried, and the list keeps
                // whatever mix of URLs and paths it has reached.
                callback.onFailed2(message);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Progress is for the file being uploaded now, not the whole batch, and the path
                // argument is always empty.
                callback.onProgress2("",currentSize, totalSize);
            }
        });
    }


    /**
     * Needs stsAuth to be set first. A null stsAuth throws inside the try and is reported as an
     * init failure, not thrown to the caller.
     */
    public final void initOssClient(@Nullable UploadCallback callback) {
        try {
            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                    stsAuth.getAccessKeyId(),
                    stsAuth.getAccessKeySecret(),
                    stsAuth.getSecurityToken()
                    );

            ClientConfiguration conf = new ClientConfiguration();
            // Connection and socket timeouts are 15 seconds. Up to 10 requests can run at once,
            // and a failed request is retried at most 2 times.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(10);
            conf.setMaxErrorRetry(2);

            Context applicationContext = Utils.getApp();
            String endpoint = stsAuth.getEndpoint();

            // Uses the application context from Utils.getApp(), so the client does not keep a
            // reference to an Activity.
            ossClient = new OSSClient(applicationContext, endpoint, provider, conf);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed("Oss初始化失败！");
            }
        }
    }

    public final void uploadScanFile(String filePath, @NonNull UploadCallback callback) {
        // Scan uploads always go under the "scan" key prefix.
        uploadFile("scan", filePath, callback);
    }

  /**
   * Needs ossClient and stsAuth to already be set. Callers normally reach this through a
   * *WhenReady method, which makes sure they are.
   */
  public final void uploadFile(String path, String filePath, @NonNull UploadCallback callback) {
    try {

      // 用时间戳加随机数的MD5值作为文件名
      {
          // Before hashing, the name seed is the current milliseconds plus a random 0–9999, so two
          // uploads in the same millisecond usually still get different keys.
          String md5 = "" + (System.currentTimeMillis() + new Random().nextInt(10000));
          // The suffix keeps the dot. A path with no dot makes lastIndexOf return -1, and
          // substring(-1) then throws; the catch below reports that as onFailed.
          String suf = filePath.substring(filePath.lastIndexOf("."));

          // Example: path "scan" and file "/x/a.jpg" give the key "scan/<md5 of seed>.jpg".
          String uploadPath = path + "/" + Md5Utils.md5(md5) + suf;

          PutObjectRequest[] putObjectRequest = new PutObjectRequest[1];

          putObjectRequest[0] = new PutObjectRequest(stsAuth.getBucket(), uploadPath, filePath);
          // 进度显示。
          putObjectRequest[0].setProgressCallback((request, currentSize, totalSize) -> notifyProgress(callback, request, currentSize, totalSize));

          OSSCompletedCallback<PutObjectRequest, PutObjectResult> completionCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
              @Override
              public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                  // The reported URL is built from the bucket and key with no expiry signature. It
                  // reads the ossClient field at completion time, not the client that started the
                  // upload.
                  String objectUrl = ossClient.presignPublicObjectURL(stsAuth.getBucket(), uploadPath);
                  if (!TextUtils.isEmpty(objectUrl)) {
                      callback.onSuccess(objectUrl);
                  } else {
                      callback.onFailed("上传失败");
                  }
              }

              @Override
              public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                  // The client exception takes priority when both are set. If both are null, no
                  // callback fires at all.
                  if (clientException != null) {
                      callback.onFailed("上传失败");
                      LogUtils.d(clientException.getMessage());

                  } else if (serviceException != null) {
                      callback.onFailed("上传失败");
                      LogUtils.d(serviceException.getMessage());
                  }
              }
          };

          // Asynchronous: this returns at once, and the result comes later through
          // completionCallback.
          ossClient.asyncPutObject(putObjectRequest[0], completionCallback);
      }
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFailed("上传失败");
    }
  }


  public void uploadScanWhenReady(@NonNull String filePath, @NonNull UploadCallback callback) {
        //文件路径非空
        if (!FileHashUtils.isValid(filePath)) {
            callback.onFailed("上传失败");
            return;
        }
        // Refreshes when the client or credentials are missing, or when they expire within 300
        // seconds. Example: expiration 1000 s and now 800 s give 200 ≤ 300, so it refreshes.
        if (ossClient == null || stsAuth == null || stsAuth.getExpiration() - System.currentTimeMillis() / 1000 <= 300) {
            // onStart fires in both branches before any network work begins.
            callback.onStart();
            fetchStsAuth(new StsCallback() {
                @Override
                public void onSuccess(StsAuthBean stsAuthBean) {
                    OssUploader.this.stsAuth = stsAuthBean;
                    // Credentials must be stored before initOssClient, because it builds the
                    // client from stsAuth.
                    initOssClient(callback);
                    uploadScanFile(filePath, callback);
                }

                @Override
                public void onError(String message) {
                    callback.onFailed(message);
                }
            });
        } else {
            callback.onStart();
            uploadScanFile(filePath, callback);
        }
    }



    /**
     * Reports the outcome of one credential fetch.
     */
    public interface StsCallback {
        void onSuccess(StsAuthBean stsAuthBean);

        void onError(String message);
    }

    /**
     * oss sts凭证
     */
    public final void fetchStsAuth(StsCallback stsCallback) {
        // The response is observed on the Android main thread, so StsCallback methods, and the
        // uploads they start, begin there.
        RxHttpResponse.asResponse(ApiClient.get("index/upload/stsAuth"), String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    @Override
                    public void onNext(@NonNull String resultStr) {
                        {
                            StsAuthBean resultBean;
                            try {
                                // The raw body goes through ReversedStringCodec.decodeReversed
                                // before it is parsed as JSON.
                                resultStr = ReversedStringCodec.decodeReversed(resultStr);
                                resultBean = GsonUtils.fromJson(resultStr, new  TypeToken<StsAuthBean>() {}.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Decoding and parsing errors are reported with the exception
                                // message, which may be null.
                                stsCallback.onError(e.getMessage());
                                return;
                            }
                            // A body that parses to null counts as a failed fetch.
                            if (resultBean == null) {
                                stsCallback.onError("获取凭证失败");
                                return;
                            }
                            stsCallback.onSuccess(resultBean);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stsCallback.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //上传
    public void uploadFileWhenReady(@NonNull String fileName ,@NonNull String filePath, @NonNull UploadCallback callback) {
        //文件路径非空
        if (!FileHashUtils.isValid(filePath)) {
            callback.onFailed("上传失败");
            return;
        }
        // Same readiness check as uploadScanWhenReady, but fileName is used as the key prefix in
        // place of "scan".
        if (ossClient == null || stsAuth == null || stsAuth.getExpiration() - System.currentTimeMillis() / 1000 <= 300) {
            callback.onStart();
            fetchStsAuth(new StsCallback() {
                @Override
                public void onSuccess(StsAuthBean stsAuthBean) {
                    OssUploader.this.stsAuth = stsAuthBean;
                    initOssClient(callback);
                    uploadFile(fileName,filePath, callback);
                }

                @Override
                public void onError(String message) {
                    callback.onFailed(message);
                }
            });
        } else {
            callback.onStart();
            uploadFile(fileName,filePath, callback);
        }
    }

    public interface UploadCallback {
        void onStart();

        void onSuccess(String fileUrl);

        void onFailed(String message);

        void onProgress(long currentSize, long totalSize);
    }

    /**
     * Batch result from uploadFiles: onAllSuccess fires once with all URLs, and onFailed2 fires at
     * the first failure or on an empty list.
     */
    public interface MultiUploadCallback {
        void onAllSuccess(List<String> fileUrl);

        void onFailed2(String message);

        void onProgress2(String path,long currentSize, long totalSize);
    }

    /**
     * The request is unused; only the byte counts are passed on.
     */
    public static void notifyProgress(UploadCallback callback, PutObjectRequest request, long currentSize, long totalSize) {
        callback.onProgress(currentSize, totalSize);
    }


    /**
     * Fetches new credentials and rebuilds the client without uploading anything. Fetch errors are
     * ignored, and an init failure is only printed, since no callback is given.
     */
    public void refreshStsAuth() {
        fetchStsAuth(new StsCallback() {
            @Override
            public void onSuccess(StsAuthBean stsAuthBean) {
                OssUploader.this.stsAuth = stsAuthBean;
                initOssClient(null);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

}
