/*
 * Declares a screen's view and presenter interfaces. The presenter, bound to LoginView, exposes
 * guide-page, switch-config, experience, common-info, activation and login operations. The view
 * receives guide pages or one of the loading, empty, retry, no-network and load-error states.
 */
package app.contract2

import com.elvivan.module.common.bean.GuidePageBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class HomeContract {
    interface LoginView : MvpView {
        fun showGuidePages(data: List<GuidePageBean>?)
        fun showEmptyView()
        fun showRetry()
        fun showLoading()
        fun hideLoading()

        fun showNoNetwork()
        fun onLoadError()
    }

    interface LoginPresenterContract : MvpPresenter<LoginView> {
        fun loadGuidePages()
        fun fetchDeviceNo()
        /**
         * The argument is nullable, so implementations must handle a missing pre-login value.
         */
        fun oneClickLogin(preLoginedValue: String?)

        fun loadSwitchConfig()

        fun loadSwitchConfigOnce()

        fun loadExperienceList()

        fun loadCommonInfo()

        fun loadFirstCenterInfo()

        fun activateUser()

        fun touristLogin()
    }

}
