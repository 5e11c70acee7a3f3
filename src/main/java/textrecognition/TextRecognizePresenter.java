/*
 * Runs text recognition on an image path. startRecognition saves the image on an IO thread, then
 * uploads it on the main thread with a RecognizeCallback. That callback's success calls
 * dispatchRecognition, which posts the upload result to the recognition endpoint. Parsed results
 * go to showResult; errors here only hide loading, while upload failures are handled in
 * RecognizeCallback.
 */
package textrecognition;

import lifecycle.LifecycleProvider;

import app.http.ApiClient;

import app.settings.BitmapLoader;
import app.settings.OssUploader;

import com.elvivan.ocr.bean.OCRTextModeWordBean;

import mvp.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;


import contract.ClothesListContract;
import javax.inject.Inject;

public class TextRecognizePresenter extends BasePresenter<ClothesListContract.View2>
        implements ClothesListContract.Presenter {


    @Inject
    public TextRecognizePresenter() {
    }


    public final void requestRecognition(String str) {
        // The upload result string becomes params[file], and character and straighten are both
        // sent as 1. The stream is bound to the view's lifecycle owner before subscribing.
        ApiClient.request("/index/textin/main")
                .addParam("route", "recognize")
                .addParam("params[character]", 1)
                .addParam("params[straighten]", 1)
                .addParam("params[file]", str)
                .asObservable(OCRTextModeWordBean.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleOwner()))
                .subscribe(this::handleResult, this::handleError);
    }

    @Override
    public void startRecognition(String str) {
        // Clears text left from an earlier run before the new one starts.
        getView().showText("");
        Observable.just(str)
                .subscribeOn(Schedulers.io())
                .map(it2 -> prepareText(it2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it3 -> startUpload(it3), this::handleError);
    }

    private void startUpload(String str) throws Throwable {
        OssUploader.getInstance().uploadScanWhenReady(str, new RecognizeCallback(this));
    }

    private void handleResult(OCRTextModeWordBean result) throws Throwable {
        getView().showResult(result);
    }

    private void handleError(Throwable e) throws Throwable {
        getView().hideLoading();
    }

    /**
     * Runs on the IO scheduler and saves the image using the view's image directory. It returns
     * the input unchanged, so the same string is uploaded.
     */
    private String prepareText(String str) throws Throwable {
        BitmapLoader.saveImage(BitmapLoader.buildOssClient(getView().getImageDir(), str), str);
        return str;
    }

    // Entry point used by the upload callback once the file has been uploaded.
    public static void dispatchRecognition(TextRecognizePresenter presenter, String str) {
        presenter.requestRecognition(str);
    }
}
