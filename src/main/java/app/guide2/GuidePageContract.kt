/*
 * Declares the guide page MVP contract: the presenter takes requests, navigation, lifecycle and
 * progress calls, while the view shows pages, info, loading, errors and skip visibility.
 */
package app.guide2

import com.elvivan.module.common.bean.CommonInfoBean
import com.elvivan.module.common.bean.GuidePageBean
import mvp.MvpPresenter
import mvp.MvpView

class GuidePageContract {
    interface GuidePageView : MvpView {
        fun showGuidePages(pages: List<GuidePageBean>?)
        fun showCommonInfo(bean: CommonInfoBean?)

        fun showLoading()
        /**
         * Marked override, so this redeclares a hideLoading inherited through MvpView.
         */
        override fun hideLoading()

        fun showError()

        fun setSkipVisible(visible: Boolean)
    }

    interface GuidePagePresenter : MvpPresenter<GuidePageView> {
        fun requestGuidePages()

        fun onSkip()
        fun onPrevious()

        fun onFinish()
        fun onStart()

        fun onResume()
        fun onPause()
        fun onBack()

        fun onPageShown()
        /**
         * Takes elapsed and total time in milliseconds plus an optional ratio text.
         */
        fun onProgress(elapsedMs: Int, durationMs: Int, ratioText: String?)

        /**
         * The flag chooses between opening the possibly null url inside the app or elsewhere.
         */
        fun openUrl(url: String?, openInApp: Boolean)
    }
}
