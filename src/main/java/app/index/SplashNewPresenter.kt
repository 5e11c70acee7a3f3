/*
 * Runs the backend requests of a splash screen, stores their results in AppSettings and calls back
 * into the splash view. The usual launch chain starts at fetchDeviceNo, which stores the device
 * number and then loads first-experience data and logs in as a tourist. The tourist login, whether
 * it succeeds or fails, leads to loadSwitchConfig, which applies the switch settings and asks the
 * view to check the launch flow. The tourist user from that step is kept in userInfo so autoLogin
 * can reuse it. Each request except activateAccount binds to mBinding.root, so mBinding must be
 * assigned first.
 */
package app.index

import rxhttp.wrapper.param.asResponse
import rxhttp.wrapper.param.asResponseList
import mvp.BasePresenter

import app.guide2.SplashContract

import app.http.ApiClient

import app.network.ChannelConfig
import app.network.ResponseParser

import app.rx.bindLoading

import app.init.SdkInitializer

import app.settings.AppSettings
import app.settings.RetryWithDelay2

import app.util.FileHashUtils
import com.blankj.utilcode.util.GsonUtils

import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.module.common.bean.CommonInfoBean
import com.elvivan.module.common.bean.FirstCenterInfo
import com.elvivan.module.common.bean.GuidePageBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.scan.databinding.ActivitySplashBinding

import javax.inject.Inject

class SplashNewPresenter @Inject constructor() : BasePresenter<SplashContract.SplashView>(),
    SplashContract.SplashPresenter {
    /**
     * Being lateinit, reading it before the caller assigns it throws, so every bound request
     * depends on it being set.
     */
    lateinit var mBinding: ActivitySplashBinding
    /**
     * Set only by a successful loginAsTourist and null otherwise, which sends autoLogin down its
     * network path.
     */
    private var userInfo: UserInfoBean? = null

    override fun loadFirstExperience() {
        ApiClient.post("/index/Statisticalquantity/get_textin_list")
            .asResponseList(FirstExperienceBean::class.java)
            .retryWhen(RetryWithDelay2(3, 500))
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe({
                // The whole list is stored as JSON; failures are ignored and leave the earlier
                // stored value in place.
                AppSettings.setAdPlacement(GsonUtils.toJson(it))
            }, {
            })
    }

    override fun loadCommonInfo() {
        ApiClient.get("/index/index/get_common_info")
            .asResponse(CommonInfoBean::class.java)
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe({
                // Errors are ignored, so the settings keep whatever common info was applied
                // before.
                AppSettings.applyCommonInfo(it)
            }, {
            })
    }

    /**
     * Private step of the launch chain, reached only from fetchDeviceNo.
     */
    private fun loginAsTourist() {
        ApiClient.post("/index/login/touristlogin")
            .add("tourist_device", AppSettings.getUserAvatar2())
            .asParser(object : ResponseParser<UserInfoBean>() {})
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe({
                userInfo = it
                LogUtils.dTag("看看当前的情况","2222","第一步游客登录成功")
                // Both branches go on to loadSwitchConfig, so a failed tourist login never stops
                // the chain; it only leaves userInfo null.
                loadSwitchConfig()
            },{
                LogUtils.dTag("看看当前的情况","2222","第一步游客登录失败-----")
                loadSwitchConfig()
            })
    }

    /**
     * Last network step of the launch chain; unlike loadSwitchConfigToView it has no retryWhen and
     * ends in onCheckLaunchFlow.
     */
    override fun loadSwitchConfig() {
        ApiClient.get("/index/face/qyAdvSwitch")
            .asParser(object : ResponseParser<SwitchConfigBean>() {})
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe({ data: SwitchConfigBean? ->
                LogUtils.dTag("看看当前的情况","3333","请求登录方式成功")
                AppSettings.applySwitchConfig(data)
                mView.onCheckLaunchFlow()
            },{
                LogUtils.dTag("看看当前的情况","3333","请求登录方式失败-----")
                // On failure null is applied and the view is still notified, so the flow always
                // continues.
                AppSettings.applySwitchConfig(null)
                mView.onCheckLaunchFlow()
            })

    }

    override fun loadFirstCenterInfo() {
        ApiClient.getRaw("/index/cashier/first")
            .asResponse(FirstCenterInfo::class.java)
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe({
                AppSettings.setTemplateUrl(GsonUtils.toJson(it))
            },{
                // A failed request overwrites the stored value, so an older template value never
                // survives it.
                AppSettings.setTemplateUrl("")
            })
    }

    override fun uploadFaceImage() {
        val listFiles = FileHashUtils.listFiles(SdkInitializer.getCrashDirectory())
        // No request is sent when the directory listing is null or empty.
        if (listFiles.isNullOrEmpty()) return
        ApiClient.post("/index/face/upload_text")
            .addFile("file", listFiles[0])
            .asResponse(String::class.java)
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe {
                // Only the first listed file was sent, but on success the whole directory is
                // deleted, including any other files in it.
                FileHashUtils.deleteDirectory(SdkInitializer.getCrashDirectory())
            }
    }

    override fun oneClickLogin(tokenMessg: String?) {
        // The wait state starts before the request, which then ends in either onLoadInfoRequested
        // or onOneKeyFailed.
        view.onSplashWaitStart()

        ApiClient.post("/index/login/oneClickLogin")
            .add("logintoken", tokenMessg)
            .add("tourist_device", AppSettings.getUserAvatar2())
            .asParser(object : ResponseParser<UserInfoBean>() {})
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe({
                AppSettings.loginStateProp(true, it)
                AppSettings.alias = it.id
                mView.onLoadInfoRequested()
            }, {
                mView.onOneKeyFailed()
            })
    }

    /**
     * Same request as loadSwitchConfig but with retryWhen, and both outcomes end in onStartSplash,
     * failure after applying null.
     */
    override fun loadSwitchConfigToView() {
        ApiClient.get("/index/face/qyAdvSwitch")
            .asParser(object : ResponseParser<SwitchConfigBean>() {})
            .retryWhen(RetryWithDelay2(3, 500))
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe({ data: SwitchConfigBean? ->
                AppSettings.applySwitchConfig(data)
                view.onStartSplash()
            }, {
                AppSettings.applySwitchConfig(null)
                view.onStartSplash()
            })
    }

    override fun autoLogin() {
        // Reuses the user cached by loginAsTourist, so no second tourist request is sent when one
        // already succeeded.
        if (userInfo != null) {
            AppSettings.loginStateProp(true, userInfo)
            AppSettings.alias = userInfo!!.id
            mView.onLoadInfoRequested()
            return
        }
        ApiClient.post("/index/login/touristlogin")
            .add("tourist_device", AppSettings.getUserAvatar2())
            .asParser(object : ResponseParser<UserInfoBean>() {})
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe({
                AppSettings.loginStateProp(true, it)
                AppSettings.alias = it.id
                mView.onLoadInfoRequested()
            },{
                // Only this network path falls back to asking the view for a login; the cached
                // path has no failure branch.
                mView.onLoginRequired()
            })
    }

    override fun loadGuidePages() {
        ApiClient.get("/index/guidepage/guidepageListNew")
            .asResponseList(GuidePageBean::class.java)
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe {
                // The list goes straight to the view and is not stored in AppSettings.
                view.onGuidePageListLoaded(it)
            }
    }

    override fun fetchDeviceNo() {
        view.onSplashWaitStart()
        ApiClient.get("/index/login/getDeviceNo")
            .asParser(object : ResponseParser<String>() {})
            .retryWhen(RetryWithDelay2(3, 500))
            .bindLoading(mBinding.root, isCancel = true)
            .subscribe({
                ChannelConfig.setDeviceNo(it!!)
                AppSettings.setUserNote2(it)
                // On success the device number is stored before the two follow-up calls; on
                // failure they still run, so the chain continues without a new device number.
                loadFirstExperience()
                LogUtils.dTag("看看当前的情况","1111","获取游戏设备成功")
                loginAsTourist()
            },{
                LogUtils.dTag("看看当前的情况","1111","获取游戏设备失败######")
                loadFirstExperience()
                loginAsTourist()
            })
    }

    override fun activateAccount() {
        // Nothing is sent while isAutoUpdateEnabled returns true.
        if (AppSettings.isAutoUpdateEnabled()) return
        // Set before the request and cleared if it fails, so a failed report is sent again later.
        AppSettings.setOpenScreen(true)
        ApiClient.get("/index/login/active")
            .asParser(object : ResponseParser<String>() {})
            .subscribe({}, { AppSettings.setOpenScreen(false) })
    }
}
