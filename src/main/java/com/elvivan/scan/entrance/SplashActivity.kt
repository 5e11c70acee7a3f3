/*
 * Runs the cold-start screen. It gets privacy consent, waits briefly for a stored login token,
 * then asks the presenter to check the login state. After login it steps through the guide, the
 * VIP center, the splash ad and finally the main screen. onCreate leads either to the agreement
 * popup or to checkLoginTokenWithRetry, then presenter.checkLoginState, then onLoginChecked, a
 * login path, onLoginSuccess and resumeSplashFlow. The ad callbacks and onResume share the
 * adClicked, paused, adLoadStatus and showSplashWhenReady flags, and each re-entry into
 * navigateAfterSplash moves on to the next pending step.
 */
package com.elvivan.scan.entrance

import aspect.TraceAnnotation

import contract.SplashContract

import ext.dimen
import ext.gone

import app.helper.AppConfig
import helper.OneKeyLoginHelper

import listener.OnAgreeClickListener

import mvp.SplashPresenter

import router.routeTo
import router.startRoute

import sdk.SdkInitializer

import store.TokenHolder

import toast.ToastUtils2 as ToastUtil

import track.TrackNodes

import util.SizeUtil
import util.TimeUtil

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.os.bundleOf

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.I1il1llIlI_2
import com.blankj.utilcode.util.KeyboardUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMPreloadRequestInfo
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.dylanc.tracker.Tracker
import com.elvivan.gromore.GMSplashADManager
import com.elvivan.module.common.bean.GuidePageBean
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.util.timer.OnCountTimerListener
import com.elvivan.module.common.widget.dialog.UserAgreementXPopup
import com.elvivan.module.common.widget.dialog.UserRetainXPopup
import com.elvivan.scan.databinding.ActivitySplashBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import dagger.hilt.android.AndroidEntryPoint

/**
 * Serves as the presenter's view: the presenter calls back onLoginChecked, onLoginSuccess,
 * showOneClickLogin, setGuidePages and navigateToLogin.
 */
@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
@Route(path = "/app/entrance/SplashActivity")
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, SplashContract.View, SplashPresenter>(),
    SplashContract.View {

    /**
     * Time of the last back press that showed the exit toast; onKeyDown compares the next press
     * against it with a 2000 ms window.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Filled by the presenter through setGuidePages; when it is null or empty,
     * navigateToGuideOrNext skips the guide even if the config asks for it.
     */
    var guidePages: MutableList<GuidePageBean>? = null

    //    開屏廣告加載完成後是否直接展示
    private var showSplashWhenReady = false

    //廣告是否已顯示，用於計算 ecpm
    private var adHasEcpm = false

    //是否在後台運行 true 是
    private var paused = false
    /**
     * Counts calls to checkLoginTokenWithRetry. Calls 1 to 4 look for a token, and call 5 gives up
     * and checks the login state anyway, so the wait for a missing token is at most four 500 ms
     * delays, about 2 s.
     */
    private var retryCount: Int = 0

    /**
     * Cleared in onLoginSuccess; from then on onKeyDown swallows every back press.
     */
    private var backPressEnabled = true

    private var popupConfirmed = false
    private var adRequestTime = 0L

    //是否點擊開屏廣告
    private var adClicked = false

    private var adFinished = false

    //隱私政策彈窗是否已彈出
    private var agreementPopupShown = false

    private var adDismissPending = false

    //流量墊頭廣告加載狀態 -1未請求， 0請求失敗 ，1等待展示
    private var adLoadStatus: Int = -1

    /**
     * Created lazily on first use, from loadSplashAd, showSplashAd or onDestroy. Its load callback
     * records the outcome in adLoadStatus and acts on it only if navigateAfterSplash has already
     * reached the ad step (showSplashWhenReady). This covers loads that finish either before or
     * after navigation gets there.
     */
    private val splashAdManager: GMSplashADManager by lazy {
        GMSplashADManager(this).apply {
            setAdLoadCallback(object : GMSplashAdLoadCallback {
                override fun onSplashAdLoadFail(adError: AdError) {
                    // On failure the flow moves on only if it is already waiting at the ad step;
                    // otherwise the 0 makes loadSplashAd request again on the next pass.
                    adLoadStatus = 0
                    if (showSplashWhenReady) {
                        navigateToGuideOrNext()
                    }
                    I1il1llIlI_2.lill11l111IlI("onSplashAdLoadFail:$adError")
                }

                override fun onSplashAdLoadSuccess() {
                    adLoadStatus = 1
                    // The load finished after navigateAfterSplash asked for the ad, so it is shown
                    // here; if the load finished first, navigateAfterSplash shows it itself.
                    if (showSplashWhenReady) {
                        showSplashAd()
                    }
                    I1il1llIlI_2.lill11l111IlI("onSplashAdLoadSuccess")
                }

                // 註意：一旦超過規定的時間，onAdLoadTimeout 會被觸發。在收到 onAdLoadTimeout 回調之後，如果已經加載成功，SDK 仍會按照加載成功流程處理。
                @Deprecated("Deprecated in Java")
                override fun onAdLoadTimeout() {
                    // Handled like a load failure: status 0, and navigation continues only if it
                    // is already waiting.
                    adLoadStatus = 0
                    if (showSplashWhenReady) {
                        navigateToGuideOrNext()
                    }
                    I1il1llIlI_2.lill11l111IlI("onAdLoadTimeout")
                }
            })
            setAdListener(object : GMSplashAdListener {
                override fun onAdClicked() {
                    adClicked = true
                }

                override fun onAdDismiss() {
                    // Moves on unless the app went to the background after a click (paused and
                    // adClicked both true). In that case onResume continues the flow when the user
                    // comes back, so the next screen isn't opened while the app is in the
                    // background.
                    if (!paused || !adClicked) {
                        navigateToGuideOrNext()
                    }
                }

                // Sets adHasEcpm once the shown ad reports a non-null showEcpm; only a new load
                // clears it.
                override fun onAdShow() {
                    splashAdManager.getSplashAd()?.let {
                        if (!adHasEcpm) {
                            if (it.showEcpm != null) {
                                adHasEcpm = true
                            }
                        }
                    }
                }

                override fun onAdShowFail(adError: AdError) {
                    navigateToGuideOrNext()
                }

                override fun onAdSkip() {
                    navigateToGuideOrNext()
                }
            })
        }
    }

    /**
     * Handles a second splash ad, loaded only by showDoubleSplashAD. Every outcome ends in
     * navigateToMainOrSplashAd(false), which opens MainActivity, and the ad is drawn into the same
     * layout and container as the first ad.
     */
    private val secondSplashAdManager: GMSplashADManager by lazy {
        GMSplashADManager(this).apply {
            setAdLoadCallback(object : GMSplashAdLoadCallback {
                override fun onSplashAdLoadFail(adError: AdError) {
                    I1il1llIlI_2.lill11l111IlI(adError.toString())
                    navigateToMainOrSplashAd(false)
                }

                override fun onSplashAdLoadSuccess() {
                    secondSplashAdManager.getSplashAd()?.run {
                        mBinding.splashAdLayout.visibility = View.VISIBLE
                        showAd(mBinding.splashAdContainer)
                    }
                }

                // 註意：一旦超過規定的時間，onAdLoadTimeout 會被觸發。在收到 onAdLoadTimeout 回調之後，如果已經加載成功，SDK 仍會按照加載成功流程處理。
                @Deprecated("Deprecated in Java")
                override fun onAdLoadTimeout() {
                }
            })
            setAdListener(object : GMSplashAdListener {
                override fun onAdClicked() {
                    adClicked = true
                }

                override fun onAdDismiss() {
                    // Same rule as the first ad's dismiss. When it is skipped, onResume takes over
                    // through navigateToGuideOrNext, not through MainActivity directly.
                    if (!paused || !adClicked) {
                        navigateToMainOrSplashAd(false)
                    } else {
                        adDismissPending = false
                    }
                }

                override fun onAdShow() {
                    secondSplashAdManager.getSplashAd()?.let {
                        if (!adHasEcpm) {
                            if (it.showEcpm != null) {
                                adHasEcpm = true
                            }
                        }
                    }
                }

                override fun onAdShowFail(adError: AdError) {
                    navigateToMainOrSplashAd(false)
                }

                override fun onAdSkip() {
                    navigateToMainOrSplashAd(false)
                }
            })
        }
    }

    //    登錄重試
    private val maxRetryCount = 4
    private var vipCenterPending = true
    private var retainPending = true

    /**
     * Passing true loads the second splash ad when the double-splash config is on; passing false,
     * or true with the config off, opens MainActivity.
     */
    private fun navigateToMainOrSplashAd(isSplashAd: Boolean) {
        //是否打開開屏雙檔廣告
        if (isSplashAd && AppConfig.isDoubleSplashAdOpen()) {
            showDoubleSplashAD()
        } else {
            navigateTo("/app/entrance/MainActivity")
        }
    }


    /**
     * Users who already consented go straight to the token check; others first get the timer that
     * opens the privacy popup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.setTrackNode(this, TrackNodes.of(this, "page_name" to "cold_startup"))
        if (AppConfig.isAgreePrivacy()) {
            checkLoginTokenWithRetry()
        } else {
            startCountdown()
        }
    }

    /**
     * Called by the presenter after checkLoginState. When logged in, one-click login is used to
     * bind the phone only if one-click is enabled and loginMode is 1; otherwise the user info is
     * refreshed. When logged out, loginMode 1 starts one-click login without checking
     * isOneClickLoginOpen; any other mode pre-fetches the one-click data and logs in through the
     * presenter.
     */
    override fun onLoginChecked() {
        setLoadingVisible(true)
        if (AppConfig.isLogin()) {
            // A logged-in user is already signed in, so one-click login here binds the phone. On
            // fallback, the user is sent to the bind screen.
            if (AppConfig.isOneClickLoginOpen() && AppConfig.loginMode() == 1) {
                startOneClickLogin(true)
            } else {
                presenter.refreshUserInfo()
            }
        } else {
            if (AppConfig.loginMode() == 1) {
                presenter.prepareLogin()
                startOneClickLogin(false)
            } else {
                OneKeyLoginHelper.preLogin(this)
                presenter.login()
            }
        }
    }

    /**
     * Presenter-requested one-click login; it is always the plain login, never phone binding.
     */
    override fun showOneClickLogin() {
        startOneClickLogin(false)
    }

    /**
     * Back is disabled before the flow resumes, so it can't exit the app during the guide, VIP and
     * ad steps that follow.
     */
    override fun onLoginSuccess() {
        backPressEnabled = false
        resumeSplashFlow()
    }

    /**
     * Polls on the main looper every 500 ms until a non-empty token appears or the retry limit is
     * passed. In both cases the presenter's checkLoginState is then called.
     */
    private fun checkLoginTokenWithRetry() {
        retryCount++
        if (retryCount > maxRetryCount) { // 超過最大重試次數
            presenter.checkLoginState()
            return
        }
        val token = TokenHolder.getToken()
        if (token.isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                checkLoginTokenWithRetry()
            }, 500) // 延遲0.5秒再次檢查
        } else {
            presenter.checkLoginState()
        }
    }

    // 啟動計時器
    private fun startCountdown() {
        // While the popup hasn't shown yet, each tick asks for it. Once the popup's onShow has set
        // agreementPopupShown, the next tick cancels the timer.
        val countTimer = CountTimer(this, 2000)
        countTimer.setOnCountTimerListener(object : OnCountTimerListener {
            override fun onTick(millisUntilFinished: Long) {
                if (agreementPopupShown) {
                    countTimer.cancel()
                } else {
                    showUserAgreementXPopup()
                }
            }

            override fun onFinish(millis: Long) {
                showUserAgreementXPopup()
            }
        })
        countTimer.start()
    }

    //隱私政策彈窗
    @TraceAnnotation
    private fun showUserAgreementXPopup() {
        // The popup callback's onShow sets the flag the countdown checks.
        XPopup.Builder(this).I1lII11IiI(true)
            .llll11Il111(false).IlII1iI11ilIIl1(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    agreementPopupShown = true
                }
            })
            .asCustom(UserAgreementXPopup(this@SplashActivity).apply {
                setOnAgreeClickListener(object : OnAgreeClickListener {
                    // Consent is stored before the SDKs are initialised with the application, so a
                    // later onCreate takes the consented path. The token check then starts the
                    // login flow.
                    override fun onAgree() {
                        AppConfig.setAgreePrivacy(true)
                        SdkInitializer.init(application)
                        checkLoginTokenWithRetry()
                    }

                    override fun onDisagree() {
                        // Declining only leads to the retain popup, which offers no path other
                        // than agreeing.
                        showRetainXPopup()
                    }
                })
            }).ilIi1IiI1liI()
    }

    @TraceAnnotation
    private fun showRetainXPopup() {
        // Its agree action repeats the three steps of the agreement popup: store consent,
        // initialise the SDKs, start the token check.
        XPopup.Builder(this).I1lII11IiI(true)
            .llll11Il111(false).IlII1iI11ilIIl1(false).asCustom(
                UserRetainXPopup(this@SplashActivity).apply {
                    setOnAgreeClickListener {
                        AppConfig.setAgreePrivacy(true)
                        SdkInitializer.init(application)
                        checkLoginTokenWithRetry()
                    }
                }).ilIi1IiI1liI()
    }

    @TraceAnnotation
    override fun onClick(v: View) {
    }

    //執行登錄
    fun startOneClickLogin(isBindPhone: Boolean) {
        // Code 6000 hands the token to presenter.oneClickLogin after closing the auth screen. Code
        // 6002 closes the auth screen and opens the login screen, or the bind screen when binding.
        // Any other code opens the same screen without closing the auth screen. nextGuide carries
        // whether the guide is still due.
        OneKeyLoginHelper.loginAuth(this, false, object : OneKeyLoginHelper.LoginAuthListener {
            override fun onResult(code: Int, token: String?) {
                when (code) {
                    6002 -> {
                        JVerificationInterface.dismissLoginAuthActivity()
                        startActivity(
                            if (!isBindPhone) "/app/entrance/LoginActivity" else "/app/entrance/LoginBindActivity",
                            bundleOf(
                                "nextGuide" to AppConfig.isShowGuide()
                            )
                        )
                    }

                    6000 -> {
                        I1il1llIlI_2.lill11l111IlI("极光认证token：***")
                        JVerificationInterface.dismissLoginAuthActivity()
                        presenter.oneClickLogin(token, isBindPhone)
                    }

                    else -> {
                        startActivity(
                            if (!isBindPhone) "/app/entrance/LoginActivity" else "/app/entrance/LoginBindActivity",
                            bundleOf(
                                "nextGuide" to AppConfig.isShowGuide()
                            )
                        )
                    }
                }
            }

            override fun onEvent(code: Int, token: String?) {
            }
        })
    }

    /**
     * Shows the loaded ad in the splash container. If getSplashAd() is null, the elvis branch
     * skips the ad and continues navigation.
     */
    fun showSplashAd() {
        splashAdManager.getSplashAd()?.run {
            mBinding.splashAdLayout.visibility = View.VISIBLE
            showAd(mBinding.splashAdContainer)
        }?:navigateToGuideOrNext()
    }

    /**
     * Returns when an ad is already loaded and waiting (status 1), so repeated passes from
     * onResume don't request again. Otherwise it clears the click and pause flags, so a click or
     * pause from an earlier pass can't stop onAdDismiss from navigating.
     */
    private fun loadSplashAd() {
        if (adLoadStatus == 1) {
            return
        }
        adClicked = false
        paused = false
        adHasEcpm = false
        adFinished = false
        adRequestTime = TimeUtil.nowMillis()

        splashAdManager.loadAd("102261275")
    }

    /**
     * When the guide is started this call ends there; navigateAfterSplash runs on a later pass.
     */
    private fun navigateToGuideOrNext() {
        if (AppConfig.isShowGuide()) {
            val guideList = guidePages
            if (guideList != null && guideList.isNotEmpty()) {
                startRoute(
                    "/app/entrance/GuideActivity",
                    bundleOf("guidePageList" to guidePages)
                )
                return
            }
        }
        navigateAfterSplash()
    }

    /**
     * Handles the steps after the splash as one-shot stages. The pending flags make each stage run
     * once, and each return through onResume re-enters here and falls to the next stage. For
     * example, a non-VIP user with splash ads on gets the VIP center, then on return the ad step,
     * then after the ad MainActivity. A VIP user with ads off goes straight to MainActivity.
     */
    private fun navigateAfterSplash() {
        when {
            !AppConfig.isVip() && vipCenterPending -> {
                vipCenterPending = false
                startRoute(
                    "/common/mine/VipCenterActivity",
                    bundleOf(
                        "isStartFromGuide" to true,
                        "isCustomAnim" to true,
                        "orderFrom" to "splash_page"
                    )
                )
            }

            AppConfig.isSplashAdOpen() && retainPending -> {
                retainPending = false
                // From here the ad is shown now if already loaded; otherwise the load callback
                // started by loadSplashAd shows it, or moves on if the load fails.
                showSplashWhenReady = true
                if (adLoadStatus == 1) {
                    showSplashAd()
                }
            }

            else -> {
                // Preloading runs after routing to the main screen, so the slots can be ready for
                // that screen. It uses this activity as context.
                routeTo("/app/entrance/MainActivity", isFinish = true)
                preloadAds()
            }
        }
    }

    /**
     * Builds three preload requests: one full-screen interstitial at 600x600 dp and two native
     * slots whose widths come from dimension resources with height 0. Each request is tied to one
     * ad unit id. They are sent in a single preload call using the parallelism and interval from
     * AppConfig.
     */
    private fun preloadAds() {
        val preloadInfos = ArrayList<GMPreloadRequestInfo>()

        GMAdSlotInterstitialFull.Builder()
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 優量參數設置
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度參數設置
            .setImageAdSize(600, 600) // 必設參數,廣告期望圖片的大小,單位dp。
            .setMuted(true) // 視頻廣告靜音設置
            .setVolume(0f) // 0為靜音 1為max
            .setOrientation(Configuration.ORIENTATION_PORTRAIT)
            .setBidNotify(true) // 是否啟用bidding競價廣告收益上報
            .build().apply {
                preloadInfos.add(
                    GMPreloadRequestInfo(
                        this,
                        listOf("102261604")
                    )
                )
            }

        // dimen gives pixels for the resource, and px2dp converts back to dp because
        // setImageAdSize expects dp.
        val drawAdWidth = SizeUtil.px2dp(dimen(me.charity.core.R.dimen.dp_170))
        GMAdSlotNative.Builder()
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 優量參數設置
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度參數設置
            .setImageAdSize(drawAdWidth, 0) // 必設參數,廣告期望圖片的大小,單位dp。
            .setMuted(true) // 視頻廣告靜音設置
            .setVolume(0f) // 0為靜音 1為max
            .setAdCount(1) // 請求廣告數量
            .setBidNotify(true) // 是否啟用bidding競價廣告收益上報
            .build().apply {
                preloadInfos.add(
                    GMPreloadRequestInfo(
                        this,
                        listOf("102261343")
                    )
                )
            }

        val banner2AdWidth = SizeUtil.px2dp(dimen(me.charity.core.R.dimen.dp_304))
        GMAdSlotNative.Builder()
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 優量參數設置
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度參數設置
            .setImageAdSize(banner2AdWidth, 0) // 必設參數,廣告期望圖片的大小,單位dp。
            .setMuted(true) // 視頻廣告靜音設置
            .setVolume(0f) // 0為靜音 1為max
            .setAdCount(1) // 請求廣告數量
            .setBidNotify(true) // 是否啟用bidding競價廣告收益上報
            .build().apply {
                preloadInfos.add(
                    GMPreloadRequestInfo(
                        this,
                        listOf("102261344")
                    )
                )
            }

        if (preloadInfos.isNotEmpty()) {
            GMMediationAdSdk.preload(
                this,
                preloadInfos,
                AppConfig.preloadParallelNum(),
                AppConfig.preloadRequestInterval()
            )
        }
    }

    /**
     * 第二個開屏廣告
     */
    @TraceAnnotation(5000L)
    private fun showDoubleSplashAD() {
        // Resets the same per-ad flags as loadSplashAd but has no status guard. The second manager
        // never writes adLoadStatus.
        adClicked = false
        paused = false
        adHasEcpm = false
        adFinished = false
        adRequestTime = TimeUtil.nowMillis()
        secondSplashAdManager.loadAd("102086997")
    }

    /**
     * Progress is reset to 0 before the animator is first touched. The lazy animator reads the
     * bar's progress as its start value, so it always runs from 0 to 100.
     */
    fun setLoadingVisible(isLoading: Boolean) {
        mBinding.loadingGroup.gone(!isLoading)
        mBinding.progressBar.progress = 0
        if (isLoading) {
            progressAnimator.start()
        } else {
            progressAnimator.end()
        }
    }

    override fun setGuidePages(guideList: MutableList<GuidePageBean>?) {
        this.guidePages = guideList
    }

    override fun navigateToLogin(isBindPhone: Boolean) {
        // Opens the same login or bind screen, with the same nextGuide flag, as the one-click
        // fallback.
        startActivity(
            if (!isBindPhone) "/app/entrance/LoginActivity" else "/app/entrance/LoginBindActivity",
            bundleOf("nextGuide" to AppConfig.isShowGuide())
        )
    }

    //    屏蔽返回鍵
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every back press is consumed, so the default finish never runs. With presses at 0 ms and
        // 1500 ms, the second press calls the exit helper. With presses at 0 ms and 2500 ms, the
        // toast shows again and the timer restarts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backPressEnabled) {
                return true
            }
            val now = System.currentTimeMillis()
            if (now - lastBackPressTime > 2000) {
                lastBackPressTime = now
                // 提示一次
                ToastUtil.show("再按一次退出应用")
            } else {
                com.blankj.utilcode.util.Iii1IIIliliI1ill_2.I1liliiii1Ill1l1()
            }
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    /**
     * Loading starts before navigation, so the ad can load while the guide or VIP center is on
     * screen.
     */
    private fun resumeSplashFlow() {
        if (AppConfig.isSplashAdOpen()) {
            loadSplashAd()
        }

        navigateToGuideOrNext()
    }

    // 用於處理開屏廣告從後台切換到前台，不論是自動跳轉還是用戶點擊跳轉，在這裏處理
    override fun onResume() {
        // Acts only after a pause. After an ad click it continues the navigation that onAdDismiss
        // skipped. Otherwise, for logged-in users it hides the ad layout and reruns
        // resumeSplashFlow, which moves navigateAfterSplash to its next pending stage. Coming back
        // while logged out does nothing here.
        if (paused) {
            // 點擊廣告之後，處理頁面跳轉
            if (adClicked) {
                navigateToGuideOrNext()
            } else {
                if (AppConfig.isLogin()) {
                    mBinding.splashAdLayout.visibility = View.GONE
                    resumeSplashFlow()
                }
            }
        }
        super.onResume()
    }

    /**
     * Stays true until loadSplashAd or showDoubleSplashAD clears it, so onResume and onAdDismiss
     * treat any earlier pause as still in effect.
     */
    override fun onPause() {
        super.onPause()
        //當前應用是否在前台的標識
        paused = true
    }

    // 關閉頁面，調用不到 ad.destroy 需要我們自己來清理緩存
    override fun onDestroy() {
        // Destroys any loaded ad of both managers. Touching them here creates a manager that was
        // never used.
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(window)
        splashAdManager.getSplashAd()?.destroy()
        secondSplashAdManager.getSplashAd()?.destroy()
    }

    /**
     * Runs for 10000 ms with DecelerateInterpolator(4f), which gives 1-(1-t)^8. After 1 s (t=0.1)
     * the bar is at about 57, so most of the fill happens early. The listener cancels at 100,
     * which end() also reaches.
     */
    private val progressAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(mBinding.progressBar.progress, 100).apply {
            addUpdateListener {
                val progress = Integer.parseInt(it.animatedValue.toString())
                mBinding.progressBar.progress = progress
                if (progress == 100) {
                    cancel()
                }
            }
            duration = 10000
            interpolator = DecelerateInterpolator(4f)
        }
    }

}
