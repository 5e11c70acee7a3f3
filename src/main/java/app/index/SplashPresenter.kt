/*
 * Runs the splash screen's network sequence for a guide-page view. It registers the device, loads
 * guide pages and experience data, logs in as a tourist or with a one-click token, and applies a
 * switch config before telling the view what to show. Most requests are bound to the view's
 * lifecycle owner, and each callback chains into further presenter methods. Startup runs onResume,
 * then onPageShown, requestGuidePages and loginAsTourist, and the tourist login leads into
 * onFinish. userInfo is the only state kept between calls: loginAsTourist fills it and onPrevious
 * reuses it.
 */
package app.index

import rxhttp.wrapper.param.asResponseList
import mvp.BasePresenter
import app.guide2.GuidePageContract
import app.http.ApiClient
import app.network.ChannelConfig
import lifecycle.LifecycleProvider
import app.rx.RxUtils
import app.settings.AppSettings
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.module.common.bean.CommonInfoBean
import com.elvivan.module.common.bean.FirstCenterInfo
import com.elvivan.module.common.bean.GuidePageBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import rxhttp.wrapper.param.asResponse

class SplashPresenter @Inject constructor() :
    BasePresenter<GuidePageContract.GuidePageView>(), GuidePageContract.GuidePagePresenter {

    /**
     * Set only when loginAsTourist succeeds and null otherwise; onPrevious checks it to decide
     * whether to send another tourist-login request.
     */
    var userInfo: UserInfoBean? = null
        private set

    override fun onResume() {
        val observable = ApiClient
            .get("/index/login/getDeviceNo")
            .asResponse<String>()
        // Both outcomes run the same three follow-up calls, so guide pages, experience data and
        // the tourist login still load if the device-number request fails. Only success stores the
        // number in ChannelConfig and AppSettings.
        RxUtils.bindLifecycle(observable, requireView().getLifecycleOwner())
            .subscribe(
                {
                    ChannelConfig.saveDeviceNo(it)
                    AppSettings.setUserNote2(it)
                    onPageShown()
                    requestGuidePages()
                    loginAsTourist()
                },
                {
                    onPageShown()
                    requestGuidePages()
                    loginAsTourist()
                })
    }

    override fun onBack() {
        // With auto update enabled nothing is set or sent. Otherwise the open-screen flag is set
        // and an activation request fires without lifecycle binding, and its result is not read.
        if (AppSettings.isAutoUpdateEnabled()) return
        AppSettings.setOpenScreen(true)
        ApiClient.get("/index/login/active")
            .asResponse<String>()
            .subscribe()
    }

    override fun requestGuidePages() {
        val observable = ApiClient
            .postForm("/index/Statisticalquantity/get_textin_list")
            .asResponseList(FirstExperienceBean::class.java)
        // On success, SaveExperienceConsumer writes the whole list to AppSettings as JSON. A
        // failure goes to IgnoreErrorConsumer, so the value already stored stays as it was.
        RxUtils.bindLifecycle(observable, getBaseView().getLifecycleOwner())
            .subscribe(SaveExperienceConsumer, IgnoreErrorConsumer)
    }

    private fun loginAsTourist() {
        val observable = ApiClient
            .postForm("/index/login/touristlogin")
            .add("tourist_device", AppSettings.getUserAvatar2())
            .asResponse<UserInfoBean>()
        // Success or failure, onFinish runs next, so the splash moves on to the switch config
        // either way. Only success caches the user.
        RxUtils.bindLifecycle(observable, requireView().getLifecycleOwner())
            .subscribe(
                {
                    userInfo = it
                    onFinish()
                },
                { onFinish() })
    }

    override fun onProgress(i: Int, errorCode: Int, result: String?) {
        // Reports a login attempt's type, error code and error text; the request is not
        // lifecycle-bound and its response is not read.
        ApiClient
            .postForm("/index/memberconfig/addLoginCount")
            .add("type", i)
            .add("error_code", errorCode)
            .add("error_content", result)
            .asResponse<String>()
            .subscribe()
    }

    override fun onFinish() {
        val observable = ApiClient
            .get("/index/face/qyAdvSwitch")
            .asResponse<SwitchConfigBean>()
        // On failure, null is passed to applySwitchConfig, so AppSettings gets a call in both
        // branches, and the loading indicator is hidden either way.
        RxUtils.bindLifecycle(observable, requireView().getLifecycleOwner())
            .subscribe(
                {
                    AppSettings.applySwitchConfig(it)
                    requireView().hideLoading()
                },
                {
                    AppSettings.applySwitchConfig(null)
                    requireView().hideLoading()
                })
    }

    override fun openUrl(loginToken: String?, skipVisible: Boolean) {
        val observable = ApiClient
            .postForm("/index/login/oneClickLogin")
            .add("logintoken", loginToken)
            .add("tourist_device", AppSettings.getUserAvatar2())
            .asResponse<UserInfoBean>()
        // On success the user is stored as logged in, its id becomes the alias, and onPause
        // continues the flow. On failure only the skip control's visibility changes, using the
        // caller's flag.
        RxUtils.bindLifecycle(observable, requireView().getLifecycleOwner())
            .subscribe({
                AppSettings.loginStateProp(true, it)
                AppSettings.alias = it.id
                onPause()
            }, {
                requireView().setSkipVisible(skipVisible)
            })
    }

    override fun onPause() {
        // onSkip's common-info request starts first and runs independently of the switch-config
        // request below. The switch config ends in showError whichever way it resolves.
        onSkip()
        val observable = ApiClient
            .get("/index/face/qyAdvSwitch")
            .asResponse<SwitchConfigBean>()
        RxUtils.bindLifecycle(observable, requireView().getLifecycleOwner())
            .subscribe(
                {
                    AppSettings.applySwitchConfig(it)
                    requireView().showError()
                },
                {
                    AppSettings.applySwitchConfig(null)
                    requireView().showError()
                })
    }

    override fun onStart() {
        val observable = ApiClient
            .postJson("/index/cashier/first")
            .asResponse(FirstCenterInfo::class.java)
        // Only a success handler is given; SaveFirstCenterConsumer stores the result as JSON.
        RxUtils.bindLifecycle(observable, getBaseView().getLifecycleOwner())
            .subscribeOnNext(SaveFirstCenterConsumer)
    }

    override fun onSkip() {
        // Binds through LifecycleProvider.bindTo instead of RxUtils and hands the CommonInfoBean
        // straight to the view.
        ApiClient
            .get("/index/index/get_common_info")
            .asResponse(CommonInfoBean::class.java)
            .to(LifecycleProvider.bindTo(requireView().getLifecycleOwner()))
            .subscribeOnNext { requireView().showCommonInfo(it) }
    }

    /**
     * The handling method has an empty body, so any Throwable passed here is dropped.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ignoreError(t)
        }

        private fun ignoreError(error: Throwable) {
        }
    }

    object SaveExperienceConsumer : Consumer<List<FirstExperienceBean>> {
        override fun accept(t: List<FirstExperienceBean>) {
            saveExperienceList(t)
        }

        private fun saveExperienceList(experienceList: List<FirstExperienceBean>) {
            AppSettings.setAdPlacement(Gson().toJson(experienceList))
        }
    }

    override fun onPrevious() {
        // A user cached by loginAsTourist is reused without a new request. Otherwise the tourist
        // login is sent again. Both paths set the same login state, alias and Wi-Fi flag before
        // onPause.
        if (userInfo != null) {
            AppSettings.loginStateProp(true, userInfo)
            AppSettings.alias = userInfo!!.id
            AppSettings.downloadWifiOnly = true
            onPause()
            return
        }
        val observable = ApiClient
            .postForm("/index/login/touristlogin")
            .add("tourist_device", AppSettings.getUserAvatar2())
            .asResponse<UserInfoBean>()
        RxUtils.bindLifecycle(observable, requireView().getLifecycleOwner())
            .subscribe({
                AppSettings.loginStateProp(true, it)
                AppSettings.alias = it.id
                AppSettings.downloadWifiOnly = true
                onPause()
            }, {
                // If the repeated login fails, the loading indicator is shown instead of moving
                // on.
                requireView().showLoading()
            })
    }

    /**
     * 收银台-首次信息
     */
    object SaveFirstCenterConsumer : Consumer<FirstCenterInfo> {
        override fun accept(firstCenterInfo: FirstCenterInfo?) {
            saveFirstCenterInfo(firstCenterInfo)
        }

        private fun saveFirstCenterInfo(firstCenterInfo: FirstCenterInfo?) {
            AppSettings.setTemplateUrl(GsonUtils.toJson(firstCenterInfo))
        }
    }

    override fun onPageShown() {
        val observable = ApiClient
            .get("/index/guidepage/guidepageListNew")
            .asResponseList(GuidePageBean::class.java)
        // A failure still calls showGuidePages, with null, so the view is updated in both cases.
        RxUtils.bindLifecycle(observable, requireView().getLifecycleOwner())
            .subscribe(
                {
                    requireView().showGuidePages(it)
                },
                {
                    requireView().showGuidePages(null)
                })
    }
}
