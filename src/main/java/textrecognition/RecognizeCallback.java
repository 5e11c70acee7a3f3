/*
 * Upload callback that passes a successful upload's result string to TextRecognizePresenter to
 * start recognition. On failure it reports the error to the presenter's view, and it ignores start
 * and progress events.
 */
package textrecognition;

import app.settings.OssUploader;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;

public class RecognizeCallback implements OssUploader.UploadCallback {

    public final TextRecognizePresenter presenter;

    public RecognizeCallback(TextRecognizePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        TextRecognizePresenter.dispatchRecognition(this.presenter, str);
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
    }

    @Override
    public void onFailed(String msg) {
        // Posted to the UI thread so the log and view calls run there, whatever thread reports the
        // failure.
        ThreadUtils.runOnUiThread(() -> {
            LogUtils.d(msg);
            presenter.getView().showError();
            presenter.getView().hideLoading();
        });
    }
}
