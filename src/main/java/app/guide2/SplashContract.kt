package app.guide2

import com.elvivan.module.common.bean.GuidePageBean
import mvp.MvpPresenter
import mvp.MvpView

class SplashContract {
    interface SplashView : MvpView {
        /**
         * Pages may be null, so views must handle an absent list.
         */
        fun showGuidePages(pages: List<GuidePageBean>?)

        fun showError()

        fun showAd()

        fun showLoading()
        fun hideLoading()

        fun showSkip()

        fun updateProgress()


    }

    interface SplashPresenter : MvpPresenter<SplashView> {
        fun requestGuidePages()

        fun checkAd()

        fun onStart()
        fun onResume()

        fun onSkip()
        fun onPrevious()
        fun onFinish()

        fun onPageShown()
        fun onEnterApp()
        fun onBack()
        /**
         * The deep link may be null; presenters must tolerate that.
         */
        fun openDeepLink(deepLink: String?)
    }
}
