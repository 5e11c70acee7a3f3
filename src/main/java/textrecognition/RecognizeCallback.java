package textrecognition;

import app.settings.OssUploader;

import com.blankj.utilcode.util.IIIIIi11I1ii11il_2;
import com.blankj.utilcode.util.llIII1iili1l1lli_2;

public class RecognizeCallback implements OssUploader.UploadCallback {

    /**
     * Held for the callback's whole lifetime to reach the presenter and its view.
     */
    public final TextRecognizePresenter presenter;

    public RecognizeCallback(TextRecognizePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    /**
     * Passes the uploaded result string on to start the recognition request.
     */
    @Override
    public void onSuccess(String str) {
        TextRecognizePresenter.dispatchRecognition(this.presenter, str);
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
    }

    /**
     * Logs the message, then shows an error and hides loading, in that order.
     */
    @Override
    public void onFailed(String msg) {
        IIIIIi11I1ii11il_2.ll1I11iiIliiilli(() -> {
            llIII1iili1l1lli_2.iiIliIii111ii(msg);
            presenter.getView().showError();
            presenter.getView().hideLoading();
        });
    }
}
