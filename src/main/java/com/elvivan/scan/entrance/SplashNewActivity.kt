/*
 * Runs the cold-start splash screen. It either shows a privacy agreement or starts loading a
 * splash ad, animates a progress bar, and then routes to the guide, VIP center, login or main
 * screen. Control starts in onResume, which calls startSplashFlow once; after that, the presenter
 * and the ad callbacks call back into the view methods. The fields adReady, nextStep, pausedForAd
 * and adClicked are shared by the ad callbacks, the timeout runnable and the lifecycle hooks, so
 * each path checks them before it navigates. A five-second timeout runnable, posted on the
 * progress bar, ends any ad load that has not answered.
 */
package com.elvivan.scan.entrance

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import aspect.TraceAnnotation
import app.adconfig.GroMoreConfig
import app.ads.AdManager
import app.analytics.EventTracker
import app.common.util.navigateActivityAndFinish
import app.guide2.SplashContract
import app.index.SplashNewPresenter
import app.network.ChannelConfig
import app.route.ext.getColorFromContext
import app.route.ext.getDimenPixelSize
import app.route.ext.navigateFromActivity
import app.init.SdkInitializer
import app.settings.AppSettings
import app.settings.OneKeyLoginUtil
import androidx.annotation.Keep
import app.torvavan.TtGySdkProvider
import com.blankj.utilcode.util.TimeUtils
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.elvivan.gromore.GMSplashADManager
import com.elvivan.module.common.bean.GuidePageBean
import com.elvivan.scan.R
import com.elvivan.scan.databinding.ActivitySplashBinding
import com.blankj.utilcode.util.AppUtils

@Keep
@Route(path = "/app/entrance/SplashActivity")
class SplashNewActivity :
    Hilt_SplashNewActivity<ActivitySplashBinding, SplashContract.SplashView,
        SplashNewPresenter>(), SplashContract.SplashView {

    /**
     * Routing stage. It is 0 before another screen is opened, 1 once startSplashSequence has
     * started a guide, VIP or login screen, and -1 after onResume returns from that screen. Ad
     * callbacks and the timeout navigate to main directly only at -1.
     */
    private var nextStep = 0
    /**
     * Set to true only when the splash ad renders, and cleared by the timeout and the failure
     * callbacks. onResume and startSplashSequence read it to choose between showing the ad and
     * going to main.
     */
    private var adReady = false
    /**
     * Set by onPause when the ad manager was released, so the next onResume reloads the ad.
     */
    private var pausedForAd = false
    /**
     * Set by an ad click; onResume consumes it to choose the alternate splash id in dark mode.
     */
    private var adClicked = false
    /**
     * Keeps startSplashSequence from running twice; onLoadInfoRequested clears it so the sequence
     * can run again.
     */
    private var splashStarted = false
    /**
     * Lets startSplashFlow run its body only on the first onResume.
     */
    private var firstLaunch = true
    /**
     * Time the SDKs were initialized; checkOaidAndProceed measures its two-second wait from it.
     */
    private var startTime = 0L
    private var splashAdManager: GMSplashADManager? = null
    private var progressAnimator: ValueAnimator? = null

    /**
     * Posted for 5000 ms by showSplashAd and removed by every load and render callback, so it runs
     * only if the ad has not answered in time. It then treats the ad as unavailable and routes the
     * same way as a load failure.
     */
    var timeoutRunnable: Runnable = Runnable {
        adReady = false
        if (nextStep == -1) {
            navigateToMain()
        } else {
            if (nextStep == 0 && AppSettings.isFaceOn()) {
                onLoadInfoRequested()
            }
        }
    }

    // ==================== init helpers ====================

    private fun initAnalytics() {
        AdManager.requestPermissions(this)
    }

    /**
     * Stores the list in the companion field, where startSplashSequence checks it and the
     * navigation bundles pass it on.
     */
    override fun onGuidePageListLoaded(list: List<GuidePageBean>?) {
        guidePageList = list
    }

    override fun onStartSplash() {
        startSplashSequence()
    }

    /**
     * Activates the account first, then opens the one-key login page; checkOneKeyLogin handles its
     * result.
     */
    override fun onLoginRequired() {
        presenter.activateAccount()
        checkOneKeyLogin()
    }

    /**
     * Resets splashStarted so that a later onStartSplash can run startSplashSequence again, then
     * asks the presenter to load common info and switch config.
     */
    override fun onLoadInfoRequested() {
        splashStarted = false
        presenter.loadCommonInfo()
        presenter.loadSwitchConfigToView()
    }

    override fun onOneKeyFailed() {
        onStartSplash()
    }

    override fun onSplashWaitStart() {
        // Runs the bar to 90 percent over ten seconds while the ad loads.
        startProgressAnimation(10 * 1000L, "start")
    }

    /**
     * Animates the progress bar linearly over the given duration, with mode choosing the range. In
     * "start" the bar runs from 0 to 90 percent of max, so max 100 gives 0 to 90; in any other
     * mode it runs from the current progress to max. Any running animation is cancelled first so
     * two never write to the bar at once.
     */
    private fun startProgressAnimation(duration: Long, mode: String) {
        binding.loadingGroup.visibility = View.VISIBLE
        progressAnimator?.cancel()
        var start = binding.progressSeekBar.progress
        var end = binding.progressSeekBar.max
        when (mode) {
            "start" -> {
                start = 0
                end = (end * 0.9).toInt()
            }
            "oneKeyFailed" -> {
                // Opens login 50 ms before the animation would end; for a 500 ms run, the screen
                // switches at 450 ms.
                binding.progressSeekBar.postDelayed({
                    startActivityWithFinish(
                        "/app/entrance/LoginActivity",
                        bundleOf("guidePageList" to guidePageList)
                    )
                }, duration - 50L)
            }
        }
        progressAnimator = ValueAnimator.ofInt(start, end).apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            addUpdateListener { valueAnimator ->
                val current = valueAnimator.animatedValue as Int
                binding.progressSeekBar.progress = current
                // The loading group hides only when max is reached, which the "start" range stops
                // short of unless max is 0.
                if (current == binding.progressSeekBar.max) {
                    binding.loadingGroup.visibility = View.GONE
                }
            }
            this.start()
        }
    }

    override fun onCheckLaunchFlow() {
        checkLaunchFlow()
    }

    private fun checkLaunchFlow() {
        // A tips-day value of 1 sends the user straight to account activation and one-key login.
        // Otherwise the one-key pre-login is warmed up and the presenter tries an automatic login.
        if (AppSettings.getTipsDay() == 1) {
            presenter.activateAccount()
            checkOneKeyLogin()
        } else {
            OneKeyLoginUtil.warmUpPreLogin(this)
            presenter.autoLogin()
        }
    }

    // ==================== private helpers ====================

    private fun showPrivacyPolicy() {
        buildPrivacyText()
        binding.layoutXyCover.visibility = View.VISIBLE
    }

    private fun scheduleShowPrivacy() {
        // The agreement appears 1200 ms after startSplashFlow, on the non-beta path.
        binding.progressSeekBar.postDelayed({ showPrivacyPolicy() }, 1200)
    }

    /**
     * Builds the agreement text with two clickable spans that open AgreementActivity with type 1
     * or 2, and wires up the agree, disagree and retain buttons.
     */
    private fun buildPrivacyText() {
        SpanUtils.with(binding.agreementContent)
            .append("请您务必仔细阅读、充分理解用户协议和隐私声明各条款。您可以在“设置”中查看、变更、删除个人信息并管理您的授权。您可阅读")
            .append("《用户协议》").setClickSpan(
                getColorFromContext(com.elvivan.module.res.R.color.theme_color),
                false
            ) {
                navigateFromActivity(
                    "/app/entrance/AgreementActivity",
                    bundleOf("type" to 1)
                )
            }.append("和")
            .append("《隐私政策》").setClickSpan(
                getColorFromContext(com.elvivan.module.res.R.color.theme_color),
                false
            ) {
                navigateFromActivity(
                    "/app/entrance/AgreementActivity",
                    bundleOf("type" to 2)
                )
            }
            .append("了解详细信息。如您同意，请点击“同意”开始接受我们的服务。为了给您提供良好的服务，特向您说明如下：")
            .append("\n1.在您浏览内容或扫描文件过程中，我们会获取一次系统设备权限手机国际移动设备识别码(设备序列号)，以及手机其他设备信息如手机操作系统、OAID、WIFI-MAC、AndroidID、硬件厂商、运营商类型、网络制式、网络类型等用于问题查询、分析、风险控制。")
            .append("\n2.为实现文件的正常拍摄、上传、保存功能，我们需要获取相机权限、麦克风权限以及读取和写入本地相册的权限。")
            .append("\n3.为实现文件编辑、文件分享、综合统计分析等目的所必需，我们可能会调用剪切板并使用与该功能相关的最小必要信息(口令、链接、）")
            .append("\n4.敏感权限均不会默认开启，只有经过您的明示授权，我们才会在实现功能或服务时调用。我们也不会在功能或服务不需要时通过您授权的权限收集您的信息。")
            .append("\n5.未经您同意，我们不会从第三方处获取、共享或向其获取您的信息。第三方授权时，我们会申请获取您的软件安装列表，仅用于检测该应用是否安装。")
            .append("\n6.您任何时候都可以查询、删除您的个人信息。在APP内您任何时候都可以自己操作进行账户删除，也可以在APP内我的页面-更多设置-撤回同意隐私协议。 请点击“同意”并开始使用我们的产品和服务，或者选择“不同意”将无法体验APP完整服务。")
            .create()
        // A transparent highlight stops the tapped span from flashing a background color.
        binding.agreementContent.highlightColor =
            getColorFromContext(me.charity.core.R.color.transparent)
        binding.startApp.setOnClickListener {
            binding.layoutXyCover.visibility = View.GONE
            agreementWithInit()
        }
        // Disagreeing swaps to the retain layout instead of leaving, giving the user a second
        // chance to agree.
        binding.exitApp.setOnClickListener {
            binding.layoutAgreement.visibility = View.GONE
            binding.layoutRetain.visibility = View.VISIBLE
        }
        binding.startAppRetain.setOnClickListener {
            binding.startApp.performClick()
        }
        // Exit closes every activity and then, 300 ms later, ends the process.
        binding.exitAppRetain.setOnClickListener {
            binding.layoutXyCover.visibility = View.GONE
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
            binding.exitAppRetain.postDelayed({ AppUtils.exitApp() }, 300)
        }
    }

    private fun checkOneKeyLogin() {
        OneKeyLoginUtil.startLoginAuth(this, false, object : OneKeyLoginUtil.OneKeyLoginResultListener {
            override fun onResult(code: Int, content: String?) {
                // Code 6000 dismisses the auth page and passes content to presenter.oneClickLogin.
                // Code 6002 dismisses the page and falls back to onOneKeyFailed. Any other code
                // falls back without dismissing the page.
                when (code) {
                    6000 -> {
                        JVerificationInterface.dismissLoginAuthActivity()
                        presenter.oneClickLogin(content)
                    }
                    6002 -> {
                        JVerificationInterface.dismissLoginAuthActivity()
                        onOneKeyFailed()
                    }
                    else -> {
                        onOneKeyFailed()
                    }
                }
            }

            override fun onAuthEvent(code: Int, content: String?) {
            }
        })
    }

    private fun navigateToMain() {
        navigateWithFinish("/app/entrance/MainActivity")
    }

    @TraceAnnotation
    fun agreementWithInit() {
        initSdkAfterAgreement()
    }

    /**
     * Runs only after the user agrees. It stamps startTime just before the OAID wait, so the
     * two-second limit counts from SDK init.
     */
    private fun initSdkAfterAgreement() {
        AppSettings.setDarkModeEnabled(true)
        SdkInitializer.initAll(application)
        startTime = System.currentTimeMillis()
        checkOaidAndProceed()
    }

    private fun startSplashFlow() {
        // onResume runs on every return to the screen, so this flag limits the presenter loads,
        // the listener setup and the ad or agreement start to the first call.
        if (firstLaunch) {
            setClickListeners(binding.txtSkipMAd)
            presenter.mBinding = binding
            presenter.loadFirstCenterInfo()
            if (AppSettings.isVerboseLogging()) {
                presenter.loadGuidePages()
            }
            // In the beta channel the splash ad loads at once; otherwise the privacy agreement is
            // shown and the ad loads only after the user agrees.
            if (AppSettings.isBetaChannelEnabled()) {
                loadSplashAd()
            } else {
                scheduleShowPrivacy()
            }
            initAnalytics()
            presenter.uploadFaceImage()
            firstLaunch = false
        }
    }

    private fun startSplashSequence() {
        // Several callers can reach this, including the presenter and the one-key failure path.
        // The flag keeps the 500 ms animation and the delayed routing to a single run until
        // onLoadInfoRequested resets it.
        if (splashStarted) return
        splashStarted = true
        startProgressAnimation(500, "")
        // The 450 ms delay lets the 500 ms progress run nearly finish before the screen changes.
        binding.progressSeekBar.postDelayed(
            {
                if (AppSettings.isFaceOn()) {
                    // Each branch that starts another screen without finishing this one sets
                    // nextStep to 1, so that onResume decides between the ad and main when the
                    // user returns.
                    if (AppSettings.isVerboseLogging() && !guidePageList.isNullOrEmpty()) {
                        startActivity("/app/entrance/GuideActivity")
                        nextStep = 1
                    } else if (AppSettings.isVip) {
                        // Shows the ad here only if it has already rendered; otherwise it goes
                        // straight to main.
                        if (AppSettings.isPremiumActive() && adReady) {
                            binding.adLayout.visibility = View.VISIBLE
                            splashAdManager!!.getAd()
                                ?.showSplashView(binding.adContainerView)
                        } else {
                            navigateToMain()
                        }
                    } else {
                        EventTracker.trackEvent(this, "vipcenter.open.show", mapOf("source" to "Coldstartup"))
                        // Level 1 with a non-empty second session token opens the first-time VIP
                        // center. All other non-VIP users get the regular VIP center, and both
                        // routes finish this screen.
                        if (AppSettings.getCurrentLevel() == 1 && AppSettings.getSessionToken2()
                                .isNullOrEmpty().not()
                        ) {
                            navigateActivityAndFinish( "/common/mine/VIPCenterFirstActivity",
                                bundleOf("isStartFromGuide" to true, "isCustomAnim" to true, "orderFrom" to "Coldcompulsionvip"), false
                            )
                        } else {
                            navigateActivityAndFinish( "/common/mine/VipCenterActivity",
                                bundleOf("isStartFromGuide" to true, "isCustomAnim" to true, "orderFrom" to "coldstartup", "orderFromUM" to "Coldstartup"), false
                            )
                        }
                        nextStep = 1
                    }
                } else {
                    startActivity("/app/entrance/LoginActivity",
                        bundleOf("guidePageList" to guidePageList)
                    )
                    nextStep = 1
                }
            }, 450
        )
    }

    private fun loadSplashAd() {
        // Starts the ad load, then either runs the ten-second wait bar when face is on or asks the
        // presenter for the device number.
        val adId = GroMoreConfig.GRO_MORE_SPLASH_SPACE
        showSplashAd(adId)
        if (AppSettings.isFaceOn()) {
            onSplashWaitStart()
        } else {
            presenter.fetchDeviceNo()
        }
    }

    // Waits up to 2 s for the OAID before initializing the SDK and loading the splash ad.
    private fun checkOaidAndProceed() {
        // Re-checks every 200 ms while the OAID is empty and under 2000 ms have passed. The SDK
        // launch and ad load therefore happen once an OAID is present, or after about two seconds.
        if (ChannelConfig.oaid().isEmpty() && System.currentTimeMillis() - startTime < 2000) {
            Handler(Looper.getMainLooper()).postDelayed({ checkOaidAndProceed() }, 200)
            return
        }
        com.blankj.utilcode.util.LogUtils.d(
            "checkOAIDGet:time:" + (System.currentTimeMillis() - startTime) +
                "  oaid:" + ChannelConfig.oaid()
        )
        TtGySdkProvider.service()?.launch(this)
        loadSplashAd()
    }

    override fun shouldShowTitleBar(): Boolean = false

    // ==================== click handling ====================

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // Skip goes straight to main whatever the ad state.
            R.id.txt_skip_mAd -> navigateToMain()
        }
    }

    // ==================== lifecycle hooks ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For VIP users, both splash ids are replaced before any ad load reads them.
        if (AppSettings.isVip) {
            GroMoreConfig.GRO_MORE_SPLASH_SPACE = "YOUR_SPLASH_CODE_ID"
            GroMoreConfig.splashIdAlt = "YOUR_SPLASH_CODE_ID"
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the ad on pause and marks it for reload only in narrow cases: the stage must be
        // -1, or 0 with face on, and the beta channel and premium must both be active.
        if ((nextStep == -1 || (nextStep == 0 && AppSettings.isFaceOn()))
            && AppSettings.isBetaChannelEnabled() && AppSettings.isPremiumActive()
        ) {
            pausedForAd = true
            splashAdManager?.release()
        }
    }

    override fun onResume() {
        super.onResume()
        startSplashFlow()
        // Handles the return from the screen opened by startSplashSequence. It moves to stage -1,
        // then shows a rendered ad or otherwise goes to main at once.
        if (nextStep == 1) {
            nextStep = -1
            if (adReady && AppSettings.isPremiumActive()) {
                binding.adLayout.visibility = View.VISIBLE
                splashAdManager!!.getAd()
                    ?.showSplashView(binding.adContainerView)
            } else {
                navigateToMain()
            }
        } else {
            // Reloads the ad released in onPause. For example, a click opens the ad's landing page
            // and the pause releases the manager; on return the ad reloads, using splashIdAlt when
            // dark mode is on.
            if ((nextStep == -1 || (nextStep == 0 && AppSettings.isFaceOn()))
                && pausedForAd && AppSettings.isPremiumActive()
            ) {
                pausedForAd = false
                binding.adLayout.visibility = View.GONE
                var adId = GroMoreConfig.GRO_MORE_SPLASH_SPACE
                if (adClicked) {
                    adClicked = false
                    if (AppSettings.isDarkMode()) {
                        adId = GroMoreConfig.splashIdAlt
                    }
                }
                showSplashAd(adId)
            }
        }
    }

    override fun onBackPressed() {
        // disable back on splash
    }

    // ==================== splash ad ====================

    private fun showSplashAd(adId: String) {
        // Arms the five-second timeout before the load starts; each ad callback removes it.
        binding.progressSeekBar.postDelayed(timeoutRunnable, 5000)
        val currentDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        // Compares the stored retain text with today's yyyy-MM-dd date. When they differ and the
        // user is VIP, the date is stored through setDeviceToken and the ad is skipped, routing
        // the same way as a failure.
        if (AppSettings.getRetainInfoText() != currentDate && AppSettings.isVip) {
            AppSettings.setDeviceToken(currentDate)
            binding.progressSeekBar.removeCallbacks(timeoutRunnable)
            adReady = false
            if (nextStep == -1) {
                navigateToMain()
            } else if (nextStep == 0 && AppSettings.isFaceOn()) {
                onLoadInfoRequested()
            }
            return
        }
        // Each call makes a fresh manager that replaces any earlier one, and binds it to the
        // activity lifecycle.
        splashAdManager = GMSplashADManager().also { manager ->
            manager.bindLifecycle(lifecycle)
            manager.setLoadCallback(object : GMSplashADManager.GMSplashADCallback {
                // Makes a load failure route only once; a render failure returns early if a load
                // failure was already handled.
                var handled = false
                override fun onSplashAdClick(splashAd: CSJSplashAd?) {
                    adClicked = true
                }

                override fun onSplashAdShow(splashAd: CSJSplashAd?) {}

                override fun onSplashAdClose(splashAd: CSJSplashAd?, ecpm: Int) {
                    navigateToMain()
                }

                override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {}

                // Marks the ad ready. At stage -1 the ad is shown at once; at stage 0 with face
                // on, the info load starts and the ad waits for startSplashSequence or onResume to
                // show it.
                override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                    binding.progressSeekBar.removeCallbacks(timeoutRunnable)
                    adReady = true
                    if (nextStep == -1) {
                        binding.adLayout.visibility = View.VISIBLE
                        splashAdManager!!.getAd()
                            ?.showSplashView(binding.adContainerView)
                    } else if (nextStep == 0 && AppSettings.isFaceOn()) {
                        onLoadInfoRequested()
                    }
                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    binding.progressSeekBar.removeCallbacks(timeoutRunnable)
                    if (handled) return
                    handled = true
                    adReady = false
                    if (nextStep == -1) {
                        navigateToMain()
                    } else if (nextStep == 0 && AppSettings.isFaceOn()) {
                        onLoadInfoRequested()
                    }
                }

                override fun onSplashRenderFail(splashAd: CSJSplashAd?, error: CSJAdError?) {
                    binding.progressSeekBar.removeCallbacks(timeoutRunnable)
                    if (handled) return
                    adReady = false
                    if (nextStep == -1) {
                        navigateToMain()
                    } else if (nextStep == 0 && AppSettings.isFaceOn()) {
                        onLoadInfoRequested()
                    }
                }
            })
        }
        // Reserves 117 dp for the skip area when loading the ad.
        val skipHeight = getDimenPixelSize(me.charity.core.R.dimen.dp_117)
        splashAdManager?.loadAd(this, adId, skipHeight)
    }

    companion object {
        /**
         * Held on the companion, so it is shared by all instances and outlives any single
         * activity.
         */
        var guidePageList: List<GuidePageBean>? = null
    }
}
