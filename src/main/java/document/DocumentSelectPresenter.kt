package document

import mvp.BasePresenter
import mvp.MvpView
import javax.inject.Inject

/**
 * Presenter of the document multi-select screen; the screen does its Realm work itself.
 */
class DocumentSelectPresenter @Inject constructor() : BasePresenter<DocumentSelectPresenter.View>() {

    interface View : MvpView {
        fun onPageReady()
    }
}
