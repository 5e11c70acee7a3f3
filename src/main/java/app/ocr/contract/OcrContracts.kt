/*
 * Groups the OCR screen's view and presenter interfaces; the presenter reports upload URLs, errors
 * and session expiry back through the view.
 */
package app.ocr.contract

import mvp.MvpPresenter
import mvp.MvpView

class OcrContracts {
    interface OcrViewContract : MvpView {
        override fun showError(error: String)
        fun onSessionExpired()
        fun onPhotoUploadSuccess(url: String?)
    }

    interface OcrPresenterContract : MvpPresenter<OcrViewContract> {
        fun uploadPhoto(filePath: String?)
        fun submit(question: String, url: String, type: String)
    }

}
