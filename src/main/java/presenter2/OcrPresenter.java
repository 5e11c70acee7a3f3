/*
 * Runs image text recognition for an attached view. recognize shows loading and decodes and saves
 * the image on the io scheduler. It then hands the path to compressImage on the main thread, which
 * uploads it through OssUploader. A successful upload goes through startUpload to uploadImage,
 * which posts the recognize request and sends the parsed result to the view. Every path ends by
 * hiding the loading indicator, and every step calls requireView, so a view must stay attached
 * throughout.
 */
package presenter2;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvivan.ocr.bean.OCRTextModeWordBean;

import contract.OcrContract;

import app.settings.BitmapUtils;
import app.helper.OssUploader;

import app.http.ApiClient;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import lifecycle.DownloadTarget;

import mvp.base.ProxyPresenter;

public class OcrPresenter extends ProxyPresenter<OcrContract.View>
        implements OcrContract.Presenter {
    @Inject
    public OcrPresenter() {
    }

    @Override
    public void recognize(String url) {
        requireView().showLoading("");
        // Because map precedes observeOn, saveToCache runs on the io thread and compressImage
        // runs on the main thread.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(this::saveToCache)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::compressImage, this::onOcrError);
    }

    /**
     * Decodes the bitmap with the view's context and saves it under the same string it was read
     * from. It returns the input unchanged, so the next stage receives the same path.
     */
    private String saveToCache(String url) throws Throwable {
        BitmapUtils.saveBitmap(
                BitmapUtils.decodeBitmap(requireView().provideContext(), url),
                url
        );
        return url;
    }

    // 上传成功后由回调发起识别
    public static void startUpload(OcrPresenter presenter, String imagePath) {
        presenter.uploadImage(imagePath);
    }

    private void compressImage(String imagePath) throws Throwable {
        // Only onSuccess and onFailed act; start and progress events are ignored.
        OssUploader.getInstance().uploadWithAuth(imagePath, new OssUploader.UploadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onSuccess(String imagePath) {
                // This imagePath is the value the uploader reports, which shadows the outer
                // parameter, and it becomes the file parameter of the recognize request.
                OcrPresenter.startUpload(OcrPresenter.this, imagePath);
            }

            @Override
            public void onFailed(String error) {
                // The failure handler touches the view, so it is posted to the UI thread before
                // running.
                ThreadUtils.runOnUiThread(() -> showError(error));
            }

            private void showError(String error) {
                com.blankj.utilcode.util.LogUtils.d(error);
                requireView().onRecognizeFailed();
                requireView().hideLoading();
            }
        });
    }

    public final void uploadImage(String imagePath) {
        // The view's lifecycle owner is passed to the converter for the response stream; results
        // go to onOcrResult and errors to onOcrError.
        ApiClient.post("/index/textin/main")
                .add("route", "recognize") //设置接口类型
                .add("params[character]", 1) //是否显示单字接口
                .add("params[straighten]", 1) //是否返回检测文字角度接口
                .add("params[file]", imagePath) //设置需要识别的图片
                .asResponse(OCRTextModeWordBean.class)
                .to(DownloadTarget.bindLifecycle(requireView().getLifecycleOwner()))
                .subscribe(this::onOcrResult, this::onOcrError);
    }

    /**
     * The result is delivered before loading is hidden.
     */
    private void onOcrResult(OCRTextModeWordBean ocrResultBean) throws Throwable {
        requireView().onRecognizeResult(ocrResultBean);
        requireView().hideLoading();
    }

    /**
     * Only hides loading: the throwable is dropped and, unlike the upload failure path,
     * onRecognizeFailed is not called.
     */
    private void onOcrError(Throwable error) throws Throwable {
        requireView().hideLoading();
    }

}
