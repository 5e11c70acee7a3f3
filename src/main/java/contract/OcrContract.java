package contract;

import com.elvivan.ocr.bean.OCRTextModeWordBean;

import mvp.MvpView;

/**
 * The older OCR screen (OCRActivity) and its presenter (presenter2.OcrPresenter): a page's picture
 * is uploaded and recognised, the words come back with their positions.
 */
public interface OcrContract {
    interface View extends MvpView {
        /** The recognised words of the page, null when the server gave none. */
        void onRecognizeResult(OCRTextModeWordBean result);

        /** The picture could not be uploaded. */
        void onRecognizeFailed();
    }

    interface Presenter {
        /** Recognises the picture at the path. */
        void recognize(String path);
    }
}
