package app.contract

import mvp.MvpPresenter
import mvp.MvpView

/**
 * Saving a made picture: the result screen (EffectPictureMakeResultActivity) and its presenter
 * (app.presenter.ImageDownloadPresenter).
 */
class ClothesListContract {
    interface View : MvpView {
        /** The picture was downloaded to [state], named [path]; both are null when the download failed. */
        fun onSaveResult(state: String?, path: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun downloadImage(imageUrl: String)
    }
}
