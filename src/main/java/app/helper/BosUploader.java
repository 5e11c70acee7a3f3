/*
 * Uploads local files to Baidu BOS object storage using temporary STS credentials fetched from the
 * backend. uploadFile checks the cached credentials, and when they are missing or near expiry it
 * fetches new ones through fetchSts, rebuilds the client with initClient and runs putObject on a
 * new thread; otherwise it calls putObject directly. uploadFiles runs UploadAllTask on a
 * background thread, which calls uploadFile for each path and counts successes in the shared
 * uploadedCount, reporting one final success on the UI thread. stsAuth, client and uploadedCount
 * are shared mutable state written and read from several threads.
 */
package app.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.callback.BosProgressCallback;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elvivan.module.common.bean.StsAuthBaiduBean;

import util.DateFormatUtils;
import app.util.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import app.http.request.ApiRequest;
import app.http.request.RequestBuilder;

public class BosUploader {
    /**
     * Created lazily by getInstance with a double null check around a class lock, so concurrent
     * first calls normally produce one instance.
     */
    public static BosUploader instance;
    /**
     * Built only by initClient from stsAuth; a null value makes uploadFile fetch credentials
     * before uploading.
     */
    public BosClient client;

    public static BosUploader getInstance() {
        if(instance == null){
            synchronized (BosUploader.class){
                if (instance == null) {
                    instance = new BosUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Requests credentials from the backend without retry, parses them into StsAuthBaiduBean and
     * delivers onStsReady or onError with the throwable's message on the Android main thread.
     */
    public final void fetchSts(final StsCallback callback){
        ((RequestBuilder) ApiRequest
                .stringListCall("/index/upload/baidubos")
                .setRetryOnFailure(false))
                .observableOf(StsAuthBaiduBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StsAuthBaiduBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull StsAuthBaiduBean stsAuthBaiduBean) {
                        callback.onStsReady(stsAuthBaiduBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                         callback.onError(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Latest credentials; the expiry check parses getExpiration as "yyyy-MM-dd HH:mm:ss", and
     * putObject takes the target bucket from it.
     */
    public StsAuthBaiduBean stsAuth;
    public void uploadFile(@NonNull String filePath,String type,@NonNull  final UploadCallback callback) {
        if(!FileUtils.isFileExistsByPath(filePath)){
            callback.onFailed("上传失败");
            return;
        }
        final File file = new File(filePath);
        // 没有客户端或凭证剩余有效期不超过5分钟时重新获取凭证
        if(client == null || stsAuth == null || (DateFormatUtils.string2Millis(stsAuth.getExpiration(),"yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()) / 1000 <= 5 * 60){
            // Example: expiration 10:00:00 and now 09:56:00 gives 240 s, which is at most 300, so
            // credentials are refetched; at 09:54:00 it gives 360 s and the cached client is
            // reused.
            callback.onStart();
            fetchSts(new StsCallback() {
                @Override
                public void onStsReady(StsAuthBaiduBean sts) {
                    stsAuth = sts;
                    // Must follow the stsAuth assignment because initClient reads the new keys and
                    // session token.
                    initClient();
                    // onStsReady runs on the main thread, so the blocking putObject call is moved
                    // to its own thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            putObject(file,type,callback);
                        }
                    }).start();
                }

                @Override
                public void onError(String msg) {
                    callback.onFailed(msg);
                }
            });
        }else{
            callback.onStart();
            // Runs on the caller's thread; from uploadFiles that is the UploadAllTask thread, but
            // a main-thread caller blocks for the whole upload.
            putObject(file,type,callback);
        }
    }
    /**
     * Fetches and installs fresh credentials without uploading anything; a failed fetch is ignored
     * and the old client stays.
     */
    public void refreshSts(){
        fetchSts(new StsCallback() {
            @Override
            public void onStsReady(StsAuthBaiduBean sts) {
                stsAuth = sts;
                initClient();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Successful uploads in the current batch; reset by uploadFiles and incremented from upload
     * threads by BatchUploadListener.
     */
    public int uploadedCount = 0;
    public void uploadFiles(@NonNull ArrayList<String> list, String type,@NonNull final UploadCallback callback){
        uploadedCount = 0;
        new Thread(new UploadAllTask(this,list, callback,type)).start();
    }
    public void uploadFileObject(@NonNull File file, String type,@NonNull  final UploadCallback callback) {
        if(!FileUtils.isFileExists(file)){
            callback.onFailed("文件不存在");
            return;
        }
        this.uploadFile(file.getPath(),type, callback);
    }
    public void putObject(File file, String type,@NonNull final UploadCallback callback) {
        // The object key is this folder plus "/" plus the file name; for example type "avatar" and
        // file "a.jpg" give "/avatar/a.jpg".
        String dirName = "/公共目录/";
        if(!TextUtils.isEmpty(type)){
            dirName = "/"+type;
        }
        try {
            // 向BOS请求上传文件
            String objectKey = dirName + "/"+FileUtils.getFileName(file);
            PutObjectRequest request = new PutObjectRequest(stsAuth.getBucket(), objectKey, file);
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType("application/octet-stream");
            request.setObjectMetadata(metadata);
            // Success is signalled from this progress callback, when increaseBytes equals
            // totalBytes, rather than after putObject returns.
            request.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long increaseBytes, long totalBytes) {
                    String log = "";
                    log = log + increaseBytes + "";
                    log = log + totalBytes + "";
                    callback.onProgress(increaseBytes,totalBytes);
                    if(increaseBytes == totalBytes){
                        callback.onSuccess(file.getPath());
                    }
                }
            });
            // Blocking network call; any exception, including a null client or stsAuth, is shown
            // as a toast and passed to onFailed.
            PutObjectResponse response = client.putObject(request);
            response.getETag();
        } catch (Exception e) {
            ToastUtils.showShort(e.getMessage());
            callback.onFailed(e.getMessage());
        }
    }

    /**
     * Replaces the client with one using the session credentials in stsAuth, which must be set
     * first: at most 10 connections, 5 s connect timeout and 2 s socket timeout.
     */
    public final void initClient(){
        BosClientConfiguration config = new BosClientConfiguration();
        config.setCredentials(new DefaultBceSessionCredentials(stsAuth.getAccessKeyId(), stsAuth.getSecretAccessKey(), stsAuth.getSessionToken()));
        int maxConnect = 10;
        config.setMaxConnections(maxConnect);
        int timeoutInMillis = 5000;
        config.setConnectionTimeoutInMillis(timeoutInMillis);
        int socketTimeoutInMills = 2000;
        config.setSocketTimeoutInMillis(socketTimeoutInMills);
        client = new BosClient(config);
    }

    /**
     * Uploads every path of a batch in turn and forwards failures and the final success to the
     * caller's callback.
     */
    private static class UploadAllTask implements Runnable {
        private final ArrayList list;
        private final UploadCallback callback;
        private  final BosUploader bosUploader;
        private final  String folder;
        private UploadAllTask(BosUploader bosUploader, ArrayList list, UploadCallback callback,String type) {
            this.bosUploader = bosUploader;
            this.list = list;
            this.callback = callback;
            this.folder = type;
        }

        @Override
        public void run() {
            // A missing file reports onFailed and is skipped without being counted, so the final
            // success fires only when every listed path succeeds.
            for (final String path : (ArrayList<String>) list) {
                if(!FileUtils.isFileExistsByPath(path)){
                    callback.onFailed("文件不存在");
                    continue;
                }
                bosUploader.uploadFile(path, folder, new BatchUploadListener(this));
            }
        }

        /**
         * Per-file callback that ignores start and progress, forwards each failure, and counts
         * successes against the batch size.
         */
        private static class BatchUploadListener implements  BosUploader.UploadCallback{
            private final UploadAllTask uploadAllTask;

            private BatchUploadListener(UploadAllTask uploadAllTask){
                this.uploadAllTask = uploadAllTask;
            }

            @Override
            public void onStart() {
             }

            @Override
            public void onFailed(String errMsg) {
                uploadAllTask.callback.onFailed(errMsg);
            }

            @Override
            public void onSuccess(String path) {
                uploadAllTask.bosUploader.uploadedCount++;
                // Example: with three paths, the third onSuccess raises the count to 3, which
                // equals the list size, so the batch success is posted.
                if(uploadAllTask.bosUploader.uploadedCount == uploadAllTask.list.size()){
                    ThreadUtils.runOnUiThread(new NotifySuccessTask(this));
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            /**
             * Reports batch completion on the UI thread with an empty path, since no single file
             * stands for the batch.
             */
            private static class NotifySuccessTask implements Runnable{
                private final BatchUploadListener listener;

                private NotifySuccessTask(BatchUploadListener listener){
                    this.listener = listener;
                }
                @Override
                public void run() {
                    listener.uploadAllTask.callback.onSuccess("");
                }
            }
        }
    }

   /**
    * onStart comes before a credential fetch or upload; onSuccess carries the uploaded file's
    * path, or "" for a whole batch.
    */
   public  interface  UploadCallback{
       void onStart();
       void onFailed(String errMsg);
       void onSuccess(String path);
       void onProgress(long currentSize,long totalSize);
    }
    public interface  StsCallback{
        void onStsReady(StsAuthBaiduBean sts);
        void onError(String msg);
    }
  }
