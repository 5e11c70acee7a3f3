package app.ocr.contract

import mvp.MvpPresenter
import mvp.MvpView

class OcrContracts {
    interface OcrViewContract : MvpView {
        fun showError(error: String?)
        fun onSessionExpired()
    }

    interface OcrPresenterContract : MvpPresenter<OcrViewContract> {
        /**
         * The path is nullable here, so implementations must allow a missing file path.
         */
        fun recognizeFile(filePath: String?)
        fun recognizeWithParams(userId: String, sign: String, timestamp: String)
    }

}
