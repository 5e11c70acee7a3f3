/*
 * Declares the splash MVP contract: presenter methods for loading configuration, guide pages and
 * account info, logging in and activating, plus view callbacks for each resulting step.
 */
package app.guide2

import com.elvivan.module.common.bean.GuidePageBean
import mvp.MvpPresenter
import mvp.MvpView

class SplashContract {
    interface SplashView : MvpView {
        /**
         * The loaded guide page list may be null.
         */
        fun onGuidePageListLoaded(list: List<GuidePageBean>?)

        fun onStartSplash()

        fun onLoginRequired()

        fun onLoadInfoRequested()

        fun onOneKeyFailed()

        fun onSplashWaitStart()

        fun onCheckLaunchFlow()
    }

    interface SplashPresenter : MvpPresenter<SplashView> {
        fun loadFirstExperience()

        fun loadCommonInfo()

        fun loadSwitchConfig()

        fun loadFirstCenterInfo()

        fun uploadFaceImage()

        /**
         * The token may be null; presenters must tolerate that.
         */
        fun oneClickLogin(tokenMessg: String?)

        fun loadSwitchConfigToView()

        fun autoLogin()

        fun loadGuidePages()

        fun fetchDeviceNo()

        fun activateAccount()
    }
}
