/*
 * The presenter loads a result by id, and the view shows that result's name and URL, either of
 * which may be null.
 */
package effect.contract

import mvp.base.MvpPresenter
import mvp.base.MvpView

class SearchResultContract {
    interface View2 : MvpView {
        fun showResult(resultName: String?, resultUrl: String?)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadResult(resultId: String)
    }
}
