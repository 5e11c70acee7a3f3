/*
 * Runs a membership purchase page that shows payment packages, a payment-method choice and
 * agreement text, then turns a tap on the pay button into a WeChat or Alipay order through the
 * presenter. Package data arrives in onVipCenterData, which fills one of two package adapters and
 * sets selectedPackage, payType, uiType and the agreement mode that onClick and startPay read
 * later. Between the tap and the order, the flow may show a purchase confirmation, agreement
 * popups or a price-guidance popup. After an order, onAliPayOrder and onAliPaySignStatus poll the
 * Alipay signing state, and onPaySuccess leads to an upgrade popup, a one-key or SMS login, or
 * finishWithResult. Alongside this, a handler-driven loop cycles locally generated opening
 * records, and an optional cold-start offer runs its own countdown.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import app.analytics.EventTracker as EventReporter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aspect.TraceAnnotation
import cn.jiguang.verifysdk.api.JVerificationInterface
import coldstart.ColdStartState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dylanc.tracker.PageTrackNode
import com.dylanc.tracker.putThreadTrackNode
import com.dylanc.tracker.postTrack
import com.dylanc.tracker.setTrackNode
import com.dylanc.tracker.updateThreadTrackNode
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.export_module_function.bean.HomeFunctionBean
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.bean.CarouselOpeningRecordBean
import com.elvivan.implement_module_function.bean.CarouselTextBean
import com.elvivan.implement_module_function.bean.CarouselTextImageBean
import com.elvivan.implement_module_function.bean.HighPriceGuidanceBean
import com.elvivan.implement_module_function.databinding.ActivityVipCenterBinding
import com.elvivan.implement_module_function.pack_mine.adapter.CarouselTextBannerAdapter
import com.elvivan.implement_module_function.pack_mine.adapter.MemberPackageHorizontalAdapter
import com.elvivan.implement_module_function.pack_mine.adapter.MemberPackageHorizontalTwoAdapter
import com.elvivan.implement_module_function.pack_mine.adapter.VIPRotationImageAdapter
import com.elvivan.implement_module_function.pop.RetainNewPopXpopup
import com.elvivan.implement_module_function.widget.AutoScrollCenterLayoutManager
import com.elvivan.implement_module_function.widget.dialog.HighPriceGuidanceBottomXPopup
import com.elvivan.implement_module_function.widget.dialog.HighPriceGuidanceCenterXPopup
import com.elvivan.implement_module_function.widget.dialog.MobileLoginXPopup
import com.elvivan.implement_module_function.widget.dialog.PaymentAgreementDescXPopup
import com.elvivan.implement_module_function.widget.dialog.PaymentAgreementXPopup
import com.elvivan.implement_module_function.widget.dialog.VIPCenterDiscountRetainXPopup
import com.elvivan.module.common.bean.AliPayAppSignStatusBean
import com.elvivan.module.common.bean.CustomTrackNode
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VIPExtendedBean
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.bean.VIPRetainBean
import com.elvivan.module.common.bean.VipCenterBean
import com.elvivan.module.common.util.timer.CountDownTimer
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.module.common.widget.dialog.VIPCenterMemberUpgradeXPopup
import com.elvivan.module.common.widget.dialog.VIPCenterRetainXPopup
import com.elvivan.module.common.widget.video.VideoPlayerListener as VideoPlayer
import com.zhpan.bannerview.BannerViewPager
import mvp.contracts.VipCenterPresenterContract
import event.MessageEvent
import app.route.ext.getColorFromContext
import app.route.ext.getDimenFloat
import app.route.ext.getDimenPixelSize
import app.shared.image.loadImage
import app.common.util.navigateActivity
import app.common.util.ViewAnimUtil
import com.bumptech.glide.Glide as ImageLoader
import androidx.annotation.Keep
import me.charity.core.frame.decoration.SpacesItemDecoration
import com.lxj.xpopup.XPopup
import app.analytics2.AnalyticsEvents
import app.collection.presenter.VipCenterPresenter
import app.settings.AppSettings
import app.settings.CouponGuideHelper
import app.settings.OneKeyLoginUtil
import app.settings.RandomPhoneUtils
import app.settings.RetainPopHelper
import app.helper.ShortcutHelper
import toast.ToastUtils2 as AppToast
import com.blankj.utilcode.util.GsonUtils as JsonUtils
import com.blankj.utilcode.util.ResourceUtils
import java.math.BigDecimal
import java.util.Random

/**
 * Membership page reached through the ARouter path below, with the Autowired fields filled from
 * the route's extras. It is a View2 for VipCenterPresenter, so the override callbacks further down
 * receive the presenter's results, and the private helpers turn those results into popups, orders
 * or a finish.
 */
@Keep
@Route(path = "/common/mine/VipCenterActivity")
class VIPCenterActivity :
    Hilt_VIPCenterActivity<ActivityVipCenterBinding, VipCenterPresenterContract.View2, VipCenterPresenter>(),
    VipCenterPresenterContract.View2 {

    @Autowired(name = "isCreateCoupon")
    @JvmField
    var mCreateCoupon: Boolean = false

    @Autowired(name = "homeFunctionBean")
    @JvmField
    var mHomeFunctionBean: HomeFunctionBean? = null

    /**
     * When true, this flag gives the page an X close icon, sends back presses through the guide
     * retain flow, lets startPay order directly without price guidance, and makes finishWithResult
     * close with a slide animation and no result code.
     */
    @Autowired(name = "isStartFromGuide")
    @JvmField
    var mIsStartFromGuide: Boolean = false

    /**
     * Only the value 1 has an effect: onPaySuccess and onMemberUpgradeCompleted then post
     * MessageEvent(23) to the event bus.
     */
    @Autowired(name = "vipResult")
    @JvmField
    var vipResult: Int = 0

    /**
     * Passed as the order source on every order placed through payWithOrder. The cold-start and
     * single-WeChat paths in onClick pass an empty source instead.
     */
    @Autowired(name = "orderFrom")
    @JvmField
    var mOrderFrom: String = "else"

    /**
     * Copied into the companion's umSource in onCreate. The pay-button event sends it as "source"
     * only when it is non-empty.
     */
    @Autowired(name = "orderFromUM")
    @JvmField
    var mCalFromUM: String = ""

    companion object {
        /**
         * These values match the subscribe_agreement_popup cases in updateSubscribeUi: 1 hides the
         * checkbox, 2 shows it already ticked, and 3 shows it for the user to tick. That method
         * and onClick compare against the literals rather than these names.
         */
        const val SUBSCRIBE_AGREEMENT_HIDDEN = 1
        const val SUBSCRIBE_AGREEMENT_CHECKED = 2
        const val SUBSCRIBE_AGREEMENT_MANUAL = 3

        const val FACE_VIDEO_KEY = "face_video"
        const val HAIR_PAINT_KEY = "hair_paint"
        const val SUBSCRIBE_MANAGER_KEY = "subscribe_manager"
        const val CALL_SHOW_KEY = "call_show"
        const val SPLASH_PAGE_KEY = "splash_page"
        const val PHOTO_MOVE_KEY = "photo_move"
        const val AGE_CHANGE_KEY = "age_change"
        const val GUIDE_PAGE_KEY = "guide_page"
        const val EQUITY_CODE_CENTER_KEY = "equity_code_center"
        const val VIDEO_TEMPLATE_KEY = "video_template"
        const val PICTURE_SEGMENTATION_KEY = "picture_segmentation"
        const val HOME_KEY = "home"
        const val CHAT_GPT_KEY = "chat_gpt"
        const val FACE_CARTOON_KEY = "face_cartoon"
        const val FACE_EFFECT_KEY = "face_effect"
        const val MINE_KEY = "mine"
        const val PHOTO_RESTORATION_KEY = "photo_restoration"
        const val AI_DM_KEY = "ai_dm"
        const val PHOTO_COLOURATION_KEY = "photo_colouration"
        const val GENDER_CHANGE_KEY = "gender_change"
        const val STYLE_TRANS_KEY = "style_trans"

        const val KEY_IS_CUSTOM_ANIM = "isCustomAnim"
        const val KEY_IS_CREATE_COUPON = "isCreateCoupon"
        const val KEY_ORDER_FROM = "orderFrom"
        const val KEY_IS_START_FROM_GUIDE = "isStartFromGuide"

        /**
         * Because this lives in the companion, it is shared by every instance and outlives the
         * activity. Each onCreate overwrites it with that launch's mCalFromUM.
         */
        var umSource: String = ""
    }

    /**
     * Package list used when uiType is not 1. A tap checks the item, makes it selectedPackage, and
     * refreshes the button label and agreement block from that package.
     */
    private val horizontalAdapter: MemberPackageHorizontalAdapter by lazy {
        MemberPackageHorizontalAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setCheckedPosition(position)
                selectedPackage = getCheckedItem()
                updateAgreementButtonText(selectedPackage?.extended_text)
                updateSubscribeUi()
            }
        }
    }

    /**
     * Package list used when uiType is 1. Its click handling matches horizontalAdapter, so both
     * lists keep selectedPackage in step the same way.
     */
    private val horizontalTwoAdapter: MemberPackageHorizontalTwoAdapter by lazy {
        MemberPackageHorizontalTwoAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setCheckedPosition(position)
                selectedPackage = getCheckedItem()
                updateAgreementButtonText(selectedPackage?.extended_text)
                updateSubscribeUi()
            }
        }
    }

    /**
     * 1 means WeChat and 2 means Alipay, as trackPayClick and the two pay layouts show. It starts
     * at 2 and is replaced by currentPayType in onVipCenterData.
     */
    private var payType = 2

    /**
     * Created on first use. Closing it finishes the page as cancelled; its pay button goes through
     * startPay, so the usual agreement or guidance checks still apply.
     */
    private val discountRetainPopup: VIPCenterDiscountRetainXPopup by lazy {
        VIPCenterDiscountRetainXPopup(this).apply {
            setOnCloseXPopupClickListener { finishWithResult(false) }
            setOnStartPayClickListener { _, _ -> startPay() }
        }
    }
    /**
     * Choosing to leave from this popup finishes the page as cancelled.
     */
    private val retainPopup: VIPCenterRetainXPopup by lazy {
        VIPCenterRetainXPopup(this).apply {
            setOnLeaveClickListener { finishWithResult(false) }
        }
    }

    /**
     * Passed to presenter.loadUserCoupon. onPaySuccess resets it to 1 before each call.
     */
    private var payStep = 1

    /**
     * Holds the grade of the last package passed to payWithOrder; onPaySuccess treats grade 3
     * differently from the rest. The cold-start path in onClick skips payWithOrder, so there
     * authMode keeps its previous value, which is 1 at start.
     */
    private var authMode = 1

    /**
     * Fallback login popup shown when one-key login is not ready or fails. Its SMS and login
     * buttons go to the presenter, and closing it finishes the page as cancelled.
     */
    private val mobileLoginPopup: MobileLoginXPopup by lazy {
        MobileLoginXPopup(this).apply {
            setLoginType(false)
            setXPopupCloseClickListener { finishWithResult(false) }
            setSendSmsCodeClickListener { phone -> presenter.sendCaptcha(phone) }
            setMobileLoginOrBindClickListener { _, phone, code ->
                presenter.loginWithSms(phone, code)
            }
        }
    }

    /**
     * Carries the 0.5 s gaps between opening-record animations. onDestroy clears every pending
     * callback on it so the loop cannot restart.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    //签约弹窗方式
    private var subscribeAgreementPopup: Int = 1

    /**
     * Copied from the selected package. 1 hides the description link; 2 makes payment pass through
     * paymentAgreementDescPopup first. Any value other than 1 shows the link.
     */
    private var subscribeRuleExplain: Int = 1

    /**
     * Agreeing here ticks the checkbox and then opens the description popup, whose button starts
     * payment. Consent from this popup therefore always passes through the description step,
     * whatever subscribeRuleExplain is.
     */
    private val paymentAgreementPopup: PaymentAgreementXPopup by lazy {
        PaymentAgreementXPopup(this).apply {
            setOnStartNextStepClickListener {
                binding.paymentAgreementCheckbox.isSelected = true
                showPaymentAgreementDesc()
            }
        }
    }

    /**
     * Last step before payment: its button calls startPay with the current selectedPackage.
     */
    private val paymentAgreementDescPopup: PaymentAgreementDescXPopup by lazy {
        PaymentAgreementDescXPopup(this).apply {
            setOnStartNextStepClickListener { startPay() }
        }
    }

    /**
     * Any option chosen here starts payment; closing it leaves the page open.
     */
    private val retainNewPopup: RetainNewPopXpopup by lazy {
        RetainNewPopXpopup(this).apply {
            setListener(object : RetainNewPopXpopup.PopupListener {
                override fun onOptionSelected(option: Int) = startPay()

                override fun onClose() = Unit
            })
        }
    }

    /**
     * 1 selects horizontalTwoAdapter and any other value selects horizontalAdapter. onDestroy also
     * uses it to decide which adapter's countdowns to stop.
     */
    private var uiType = 1

    /**
     * A new popup is built on each show and kept here. onPaySuccess dismisses only the centre one.
     */
    private var highPriceCenterPopup: HighPriceGuidanceCenterXPopup? = null
    private var highPriceBottomPopup: HighPriceGuidanceBottomXPopup? = null

    /**
     * The package every order uses. It stays null until the post in onVipCenterData runs. The
     * ordering helpers read it with !!, so they expect a selection to exist.
     */
    private var selectedPackage: VIPPackageBean? = null
    /**
     * Set when the server reports is_pay_subscribe == 1. Combined with a non-subscription package,
     * it makes onClick ask for confirmation before paying.
     */
    private var isPaySubscribe: Boolean = false
    /**
     * Once the user taps the agreement text, this stays true, and updateSubscribeUi stops clearing
     * the checkbox in modes 1 and 3 when the package changes.
     */
    private var isAgreementChecked: Boolean = false//同意协议勾选 true勾选

    private var payLayout = 0

    /**
     * Assigned in initView. onCarouselTexts needs it, which is why onCreate runs initView before
     * initData.
     */
    private lateinit var carouselBanner: BannerViewPager<CarouselTextBean>
    /**
     * Index of the next record to show. refreshOpeningRecord wraps it back to 0 after the last
     * record.
     */
    private var openingRecordIndex = 0
    /**
     * Filled in initData right before playEntryAnimation, which is the first reader of this
     * lateinit list.
     */
    private lateinit var openingRecords: List<CarouselOpeningRecordBean>
    private var startPayAnimator: AnimatorSet? = null//立即开通动画
    private var memberUpgradePopup: VIPCenterMemberUpgradeXPopup? = null//升级弹窗

    /**
     * Set only when the cold-start offer is shown; onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and display on non-secure screens. It is skipped when
        // AppSettings allows screen capture or on the test channel.
        if (!AppSettings.isScreenCaptureAllowed && !AppSettings.isTestChannel) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Registers the page node, plus a CustomTrackNode on the thread that onVipCenterData and
        // trackPayClick later fill with parameters before posting events.
        setTrackNode(PageTrackNode(AnalyticsEvents.pageParams, "page_name" to "subscribe"))
        putThreadTrackNode(CustomTrackNode())
        // titleBar pads titleLayout below the status bar, because this page draws its own title
        // row.
        ImmersionBar.with(this, false).apply {
            titleBar(binding.titleLayout)
            init()
        }
        // initView must come first: it assigns carouselBanner and the package layout manager that
        // initData's callbacks use.
        initView()
        initData()
        // Runs after the page is built. If the offer shows, layerFirst becomes visible, which
        // makes updateAgreementButtonText keep its label and makes onClick take the cold-start
        // payment path.
        showColdStartOffer()
        umSource = mCalFromUM
        // Preloads the coupon guide image into Glide's cache so it is ready before it is
        // displayed.
        CouponGuideHelper.curBase()?.let {
            ImageLoader.with(this).load(it.guide_image).preload()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops countdowns only in the adapter that matches the final uiType.
        if (uiType == 1) {
            horizontalTwoAdapter.stopAllCountDowns()
        } else {
            horizontalAdapter.cancelCountDowns()
        }
        // Dropping all pending callbacks ends the entry/exit animation loop, whose next step is
        // always posted on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        binding.carouselImageRecyclerView.stop()
        binding.videoPlayer.release()
        startPayAnimator?.cancel()
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback while the page is hidden; onResume resumes it.
        binding.videoPlayer.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies dark status-bar icons each time the page returns, since another screen may
        // have changed them.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        binding.videoPlayer.resumeVideo()
    }

    override fun shouldShowTitleBar(): Boolean {
        // Inverts the base setting, because this activity lays out its own title row and
        // configures ImmersionBar itself in onCreate and onResume.
        return !super.shouldShowTitleBar()
    }

    /**
     * Does not call super: the page closes only through finishWithResult, either directly or from
     * the callback of a retain popup.
     */
    override fun onBackPressed() {
        LogUtils.dTag("挽留弹窗逻辑", "0000")
        // Reapplies the same close icon that initView chose.
        binding.pageFinish.loadImage(
            if (mIsStartFromGuide) {
                R.mipmap.ic_black_x_close
            } else {
                R.mipmap.ic_black_left_close
            }
        )
        if (mIsStartFromGuide) {
            // Guide start with an expired account: clears the recording-screen flag, then offers
            // the retain popup only when RetainPopHelper says it is due.
            if (AppSettings.isExpired) {
                AppSettings.setRecordingScreenFlag(false)
                if (RetainPopHelper.isRetainPopDue()) {
                    RetainPopHelper.openRetainPop(this, mStartActivityLauncher) {
                        finishWithResult(false)
                    }
                } else {
                    finishWithResult(false)
                }
            } else {
                // Guide start with an active account: shows the guide popup only when
                // shouldShowColdPop allows it.
                if (RetainPopHelper.shouldShowColdPop()) {
                    RetainPopHelper.openGuidePop(this, mStartActivityLauncher) {
                        finishWithResult(false)
                    }
                } else {
                    finishWithResult(false)
                }
            }
        } else {
            // Normal entry: shows the regular retain popup when shouldShowNormalPop allows it.
            // Each helper receives the finish callback to run when the user leaves.
            if (RetainPopHelper.shouldShowNormalPop()) {
                RetainPopHelper.launchRetainPop(this, mStartActivityLauncher) {
                    finishWithResult(false)
                }
            } else {
                finishWithResult(false)
            }
        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> {
                onBackPressed()
            }

            // Tapping the method already in use does nothing. Otherwise packages are reloaded for
            // WeChat (1), and payType changes only when onVipCenterData receives its
            // currentPayType.
            R.id.wx_pay_layout -> {
                if (payType != 1) {
                    presenter.loadVipPackages(1)
                }
            }

            // Same as the WeChat case, but for Alipay (2).
            R.id.ali_pay_layout -> {
                if (payType != 2) {
                    presenter.loadVipPackages(2)
                }
            }

            R.id.start_pay -> {
                // Sends the click event, adding the source only when umSource holds one.
                if (umSource.isEmpty()) {
                    EventReporter.trackEvent(
                        this,
                        "vipcenter.button.click",
                        null
                    )
                } else {
                    EventReporter.trackEvent(
                        this,
                        "vipcenter.button.click",
                        mapOf("source" to umSource)
                    )
                }

                //套餐选项不显示
                if (binding.layerFirst.visibility == View.VISIBLE) {
                    // With the cold-start offer visible, package selection is skipped: the order
                    // uses AppSettings.level as the package id, 0 as the equity code and an empty
                    // source. A visible single-WeChat layout forces WeChat; otherwise payType
                    // picks the method.
                    if (binding.singleWxPay.visibility == View.VISIBLE) {
                        presenter.payWechatOrder(AppSettings.level, 0L, "")
                        return
                    }
                    if (payType == 1) {
                        presenter.payWechatOrder(AppSettings.level, 0L, "")
                    } else {
                        presenter.payAlipayOrder(AppSettings.level, 0L, "", 1)
                    }
                    return
                }
                LogUtils.dTag("是否走到这里了", "2222")
                // Past this point a package must be selected.
                if (selectedPackage == null) {
                    AppToast.show("请选择套餐")
                    return
                }
                LogUtils.dTag("是否走到这里了", "3333")
                // A non-subscription package while the account already has a subscription
                // (isPaySubscribe) asks for confirmation first.
                if (selectedPackage!!.is_subscribe == 0 && isPaySubscribe) {
                    showSubscribeConfirmDialog()
                    return
                }
                // Subscription package: modes 2 and 3 require the ticked checkbox, otherwise the
                // agreement popup collects consent. Mode 1 needs no tick. In both cases,
                // subscribeRuleExplain == 2 routes through the description popup before startPay.
                if (selectedPackage!!.is_subscribe == 1) {
                    LogUtils.dTag("是否走到这里了", "4444")
                    if (subscribeAgreementPopup == 2 || subscribeAgreementPopup == 3) {
                        //同意自动续费协议勾选
                        if (binding.paymentAgreementCheckbox.isSelected) {
                            if (subscribeRuleExplain == 2) {
                                showPaymentAgreementDesc()
                            } else {
                                startPay()
                            }
                        } else {
                            showPaymentAgreement()
                        }
                    } else {
                        if (subscribeRuleExplain == 2) {
                            showPaymentAgreementDesc()
                        } else {
                            startPay()
                        }
                    }
                } else {
                    // A plain, non-subscription package goes straight to startPay.
                    LogUtils.dTag("是否走到这里了", "5555")
                    startPay()
                }
            }

            R.id.payment_agreement_desc -> {
                showPaymentAgreementDesc()
            }
        }
    }

    /**
     * Shows the cold-start offer at most while ColdStartState.popupCount is 0. A missing image
     * still sets the count to 1, so later calls return early without showing anything.
     */
    private fun showColdStartOffer() {
        LogUtils.dTag(
            "冷启动弹窗",
            AppSettings.isColdStartOfferDisabled,
            TextUtils.isEmpty(AppSettings.coldStartImage),
            ColdStartState.popupCount
        )
        if (AppSettings.isColdStartOfferDisabled) {
            return
        }
        if (TextUtils.isEmpty(AppSettings.coldStartImage)) {
            ColdStartState.popupCount = 1
            return
        }
        if (ColdStartState.popupCount != 0) {
            return
        }
        ColdStartState.popupCount = 1
        // Hides the package list and shows the offer layer in its place. The button gets its own
        // label, which updateAgreementButtonText then leaves alone.
        binding.packageRecyclerView.visibility = View.INVISIBLE
        binding.layerFirst.visibility = View.VISIBLE
        ImageLoader.with(this).load(AppSettings.coldStartImage).into(binding.imageFirstIn)
        binding.startPay.text = "终身使用"
        val timer = CountDownTimer(null, 1800000L, 10L)
        timer.setListener(object : CountDownTimer.Listener {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into display fields. For example, 125430 ms gives
                // centiseconds 430/10 = 43, seconds 125 % 60 = 5 and minutes 2, shown as "02",
                // "05", "43". Values under 10 get a leading zero.
                val centiseconds = millisUntilFinished % 1000 / 10
                val totalSeconds = millisUntilFinished / 1000
                val seconds = totalSeconds % 60
                val totalMinutes = totalSeconds / 60
                val minutes = totalMinutes % 60
                val totalHours = totalMinutes / 60
                val hours = totalHours % 24
                val days = totalHours / 24
                binding.countDownMin.text = if (minutes < 10L) "0$minutes" else minutes.toString()
                binding.countDownSec.text = if (seconds < 10L) "0$seconds" else seconds.toString()
                binding.countDownMillis.text =
                    if (centiseconds < 10L) "0$centiseconds" else centiseconds.toString()
            }

            // Cancels the stored timer at the end, the same call onDestroy makes.
            override fun onFinish() {
                countDownTimer?.cancel()
            }
        })
        countDownTimer = timer
        timer.start()
    }

    private fun initData() {
        // The background video player is set up and preloaded only for VIP users, with looping on
        // and the thumbnail from AppSettings.
        if (AppSettings.isVip) {
            binding.videoPlayer.apply {
                setTXVodPlayer(VideoPlayer(this@VIPCenterActivity))
                setLoop(true)
                setThumb(AppSettings.videoThumb)
                setRenderMode(1)
                resetBackground()
                preloadVideo(AppSettings.videoUrl)
            }
        }
        // openingRecords has to be set before playEntryAnimation, because the animation's first
        // step reads it.
        openingRecords = createOpeningRecords()
        playEntryAnimation()

        // Loads packages for the initial payType, which is 2 unless it was changed earlier.
        presenter.loadVipPackages(payType)
        // Cached carousel text in AppSettings.backupLabel is parsed and shown right away, and
        // loadMemberText then asks the presenter for current data. The same pattern follows for
        // the images stored in displayDensity.
        val guideJson = AppSettings.backupLabel
        if (!guideJson.isNullOrEmpty()) {
            val carouselTexts: List<CarouselTextBean> =
                JsonUtils.fromJson(guideJson, JsonUtils.getListType(CarouselTextBean::class.java))
            onCarouselTexts(carouselTexts)
        }
        presenter.loadMemberText()

        val guideConfig = AppSettings.displayDensity
        if (!guideConfig.isNullOrEmpty()) {
            val carouselImages: List<CarouselTextImageBean> =
                JsonUtils.fromJson(guideConfig, JsonUtils.getListType(CarouselTextImageBean::class.java))
            onCarouselTextImages(carouselImages)
        }
        presenter.loadMemberImages()
    }

    private fun initView() {
        binding.pageFinish.loadImage(
            if (mIsStartFromGuide) {
                R.mipmap.ic_black_x_close
            } else {
                R.mipmap.ic_black_left_close
            }
        )
        setClickListeners(
            binding.pageFinish,
            binding.wxPayLayout, binding.aliPayLayout, binding.startPay,
            binding.paymentAgreementDesc
        )
        // Each tap flips the checkbox, even while it is hidden, and marks isAgreementChecked for
        // good.
        binding.paymentAgreement.setOnClickListener {
            isAgreementChecked = true
            binding.paymentAgreementCheckbox.isSelected = !binding.paymentAgreementCheckbox.isSelected
        }
        carouselBanner =
            binding.root.findViewById<BannerViewPager<CarouselTextBean>>(R.id.carousel_text_banner)
        // Vertical, auto-playing text banner with user swipes disabled and the indicator hidden (8
        // is View.GONE's value). Registering the lifecycle ties its auto-play to the activity.
        carouselBanner.run {
            setOrientation(1)
            setAutoPlay(true)
            setScrollDuration(1000)
            setInterval(AppSettings.carouselInterval)
            setUserInputEnabled(false)
            setIndicatorVisibility(8)
            setRevealWidth(0, getDimenPixelSize(me.charity.core.R.dimen.dp_25))
            registerLifecycleObserver(lifecycle)
            setAdapter(CarouselTextBannerAdapter())
            create()
        }
        // Transparent spacing between package cards, using the dp_16 and dp_14 dimensions.
        val decoration = SpacesItemDecoration(this, 0)
        decoration.configure(
            me.charity.core.R.color.transparent,
            me.charity.core.R.dimen.dp_16,
            me.charity.core.R.dimen.dp_14,
            me.charity.core.R.dimen.dp_14
        )
        binding.packageRecyclerView.addItemDecoration(decoration)
        // Horizontal layout manager for the package list; its adapter is chosen later in
        // onVipCenterData.
        binding.packageRecyclerView.layoutManager =
            AutoScrollCenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        updatePayTypeSelection()

        // The inner pay views are made non-clickable so touches reach the wxPayLayout and
        // aliPayLayout listeners registered above.
        binding.wxPayView.isClickable = false
        binding.aliPayView.isClickable = false
        // Posted so the pulse starts after the button is laid out. The animator is kept so
        // onDestroy can cancel it.
        binding.startPay.post { startPayAnimator = ViewAnimUtil.startPulse(binding.startPay) }
    }

    /**
     * Builds 30 records from generated masked phone numbers, so RandomPhoneUtils must return at
     * least 30 entries. Avatars run from a random start and wrap after index 36; for example, a
     * start of 30 gives 30..36 and then 0..22.
     */
    private fun createOpeningRecords(): List<CarouselOpeningRecordBean> {
        val openingRecords = arrayListOf<CarouselOpeningRecordBean>()
        // 生成掩码手机号
        val maskedPhones = RandomPhoneUtils.generateMaskedPhones()
        // 随机选取起始头像序号
        var count = Random().nextInt(36)
        for (i in 0 until 30) {
            if (count >= 37) {
                count = 0
            }
            // The first 18 records get one member label, records 18 to 23 a second label, and
            // records 24 to 29 a third.
            val memberName = if (i < 18) {
                "终身会员"
            } else if (i in 18 until 24) {
                "季卡会员"
            } else {
                "年卡会员"
            }
            // The minutes-ago text is i / 3 + 1, so records 0 to 2 show 1 and records 27 to 29
            // show 10.
            openingRecords.add(
                CarouselOpeningRecordBean(
                    ResourceUtils.getDrawableIdByName("vip_header_image_$count"),
                    maskedPhones[i],
                    memberName,
                    "${i / 3 + 1}分钟前"
                )
            )
            count++
        }
        return openingRecords
    }

    @SuppressLint("SetTextI18n")
    private fun refreshOpeningRecord() {
        // The loop can still call this late in teardown, so it stops once the activity is
        // finishing or destroyed.
        if (isFinishing || isDestroyed) return
        // Wraps to the first record after the last one, so the loop cycles the list forever.
        if (openingRecordIndex >= openingRecords.size) openingRecordIndex = 0
        val item = openingRecords[openingRecordIndex]
        binding.focusUserAvatar.loadImage(item.userAvatar)
        binding.focusUserName.text =
            "${item.userMobile} 开通了 ${item.memberName}"
        binding.focusRecordTime.text = item.recordTime
        binding.focusRecordLayout.visibility = View.VISIBLE
        // Starts fully transparent so the entry animation fades the new record in.
        binding.focusRecordLayout.alpha = 0f
        openingRecordIndex++
    }

    /**
     * Repeats forever: 1 s entry, 0.5 s pause, 1 s exit, 0.5 s pause, i.e. a new record every 3 s.
     * The loop ends once the activity is finishing or destroyed; onDestroy clears mainHandler.
     */
    private fun playEntryAnimation() {
        refreshOpeningRecord()
        // Slides the record up from dp_30 below its place while fading it in. When that ends, the
        // exit animation is scheduled on mainHandler.
        val animator = ObjectAnimator.ofFloat(
            binding.focusRecordLayout, "translationY",
            getDimenFloat(me.charity.core.R.dimen.dp_30), 0f
        )
        val animator2 = ObjectAnimator.ofFloat(binding.focusRecordLayout, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet().apply {
            play(animator).with(animator2)
        }
        animatorSet.duration = 1000L
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isFinishing || isDestroyed) return
                mainHandler.postDelayed({ playExitAnimation() }, 500L)
            }
        })
        animatorSet.start()
    }

    private fun playExitAnimation() {
        // Moves the record up by dp_30 and fades it out. When that ends, the next entry is
        // scheduled, which loads the following record.
        val animator = ObjectAnimator.ofFloat(
            binding.focusRecordLayout, "translationY", 0f,
            -getDimenFloat(me.charity.core.R.dimen.dp_30)
        )
        val animator2 = ObjectAnimator.ofFloat(binding.focusRecordLayout, "alpha", 1f, 0f)
        val animatorSet = AnimatorSet().apply { play(animator).with(animator2) }
        animatorSet.duration = 1000L
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isFinishing || isDestroyed) return
                mainHandler.postDelayed({ playEntryAnimation() }, 500L)
            }
        })
        animatorSet.start()
    }

    /**
     * Shows which method is active: exactly one layout is selected when payType is 1 or 2.
     */
    private fun updatePayTypeSelection() {
        binding.wxPayLayout.isSelected = payType == 1
        binding.aliPayLayout.isSelected = payType == 2
    }

    /**
     * Rebuilds the agreement sentence and checkbox from selectedPackage. With no selection, the
     * whole agreement block is hidden.
     */
    private fun updateSubscribeUi() {
        if (selectedPackage == null) {
            binding.paymentAgreementCheckbox.visibility = View.GONE
            binding.paymentAgreement.visibility = View.GONE
            binding.paymentAgreement.visibility = View.GONE
            binding.paymentAgreementDesc.visibility = View.GONE
            return
        } else {//有选中套餐
            binding.paymentAgreement.visibility = View.VISIBLE
            binding.paymentAgreement.visibility = View.VISIBLE
        }
        // When is_service_front is 0, the package's own agreement link comes before the service
        // agreement; otherwise the order is reversed. Each link logs an event and opens
        // AgreementActivity with the package id.
        if (selectedPackage!!.is_service_front == 0) {
            SpanUtils.with(binding.paymentAgreement)
                .append("我已阅读并同意")
                .append(selectedPackage!!.agreement_text)
                .setClickSpan(
                    getColorFromContext(com.elvivan.module.res.R.color.agreement_new_color), false
                ) {
                    EventReporter.trackEvent(
                        this@VIPCenterActivity,
                        "vipcenter.openlaw.click",
                        null
                    )
                    this@VIPCenterActivity.navigateActivity(
                        "/app/entrance/AgreementActivity",
                        bundleOf(
                            "type" to selectedPackage!!.agreement_type,
                            "businessId" to selectedPackage!!.id.toString(),
                            "webTitle" to selectedPackage!!.agreement_text
                        )
                    )
                }
                .append(selectedPackage!!.agreement_service_text)
                .setClickSpan(
                    getColorFromContext(com.elvivan.module.res.R.color.agreement_new_color), false
                ) {
                    EventReporter.trackEvent(
                        this@VIPCenterActivity,
                        "vipcenter.openlaw.click",
                        null
                    )
                    // The service-agreement link always passes type 99, while the
                    // package-agreement link passes the package's agreement_type.
                    this@VIPCenterActivity.navigateActivity(
                        "/app/entrance/AgreementActivity",
                        bundleOf(
                            "type" to 99,
                            "businessId" to selectedPackage!!.id.toString(),
                            "webTitle" to selectedPackage!!.agreement_service_text
                        )
                    )
                }
                .append("，${selectedPackage!!.description}")
                .create()
        } else {
            SpanUtils.with(binding.paymentAgreement)
                .append("我已阅读并同意")
                .append(selectedPackage!!.agreement_service_text)
                .setClickSpan(
                    getColorFromContext(com.elvivan.module.res.R.color.agreement_new_color), false
                ) {
                    EventReporter.trackEvent(
                        this@VIPCenterActivity,
                        "vipcenter.openlaw.click",
                        null
                    )
                    this@VIPCenterActivity.navigateActivity(
                        "/app/entrance/AgreementActivity",
                        bundleOf(
                            "type" to 99,
                            "businessId" to selectedPackage!!.id.toString(),
                            "webTitle" to selectedPackage!!.agreement_service_text
                        )
                    )
                }
                .append(selectedPackage!!.agreement_text)
                .setClickSpan(
                    getColorFromContext(com.elvivan.module.res.R.color.agreement_new_color), false
                ) {
                    EventReporter.trackEvent(
                        this@VIPCenterActivity,
                        "vipcenter.openlaw.click",
                        null
                    )
                    this@VIPCenterActivity.navigateActivity(
                        "/app/entrance/AgreementActivity",
                        bundleOf(
                            "type" to selectedPackage!!.agreement_type,
                            "businessId" to selectedPackage!!.id.toString(),
                            "webTitle" to selectedPackage!!.agreement_text
                        )
                    )
                }
                .append("，${selectedPackage!!.description}")
                .create()
        }

        // A transparent highlight keeps a tapped link from leaving a coloured box behind.
        binding.paymentAgreement.highlightColor =
            getColorFromContext(me.charity.core.R.color.transparent)

        // Copies the package's popup and rule modes into the fields that onClick reads. Mode 2
        // forces the checkbox on; modes 1 and 3 clear it only if the user has never tapped the
        // agreement.
        subscribeAgreementPopup = selectedPackage!!.subscribe_agreement_popup
        subscribeRuleExplain = selectedPackage!!.subscribe_rule_explain
        when (subscribeAgreementPopup) {
            1 -> {
                binding.paymentAgreementCheckbox.visibility = View.GONE
                if (!isAgreementChecked) {
                    binding.paymentAgreementCheckbox.isSelected = false
                }
            }

            2 -> {
                binding.paymentAgreementCheckbox.visibility = View.VISIBLE
                binding.paymentAgreementCheckbox.isSelected = true
            }

            3 -> {
                binding.paymentAgreementCheckbox.visibility = View.VISIBLE
                if (!isAgreementChecked) {
                    binding.paymentAgreementCheckbox.isSelected = false
                }
            }
        }
        binding.paymentAgreementDesc.visibility = if (subscribeRuleExplain != 1) View.VISIBLE else View.GONE
    }

    /**
     * Leaves the label alone while the cold-start layer is showing.
     */
    private fun updateAgreementButtonText(bean: VIPExtendedBean?) {
        if (binding.layerFirst.visibility == View.VISIBLE) {
            return
        }
        // Only a positive equity_code_price adds the discount to the label; for example, 10.00
        // gives "立即开通(¥10.00优惠)". A null or zero price gives the plain label.
        if (bean?.equity_code_price != null && bean.equity_code_price!! > BigDecimal.ZERO) {
            binding.startPay.text = "立即开通(¥${bean.equity_code_price}优惠)"
        } else {
            binding.startPay.text = "立即开通"
        }
    }

    /**
     * Logs the pay click, then either orders directly (guide start, once the visible checkbox is
     * ticked) or asks the presenter for price guidance. The second path continues in
     * onHighPriceGuidance.
     */
    private fun startPay() {
        trackPayClick(true)
        LogUtils.dTag("是否走到这里了", "6666")
        if (mIsStartFromGuide) {
            //判断是否进行协议勾选操作
            if (binding.paymentAgreementCheckbox.visibility == View.VISIBLE && !binding.paymentAgreementCheckbox.isSelected) {
                AppToast.show("请勾选同意相关协议")
                return
            }
            payWithOrder(
                payType,
                selectedPackage!!.id,
                selectedPackage!!.grade,
                selectedPackage!!.extended_text?.equity_code_id,
                selectedPackage!!.subscribe_mode
            )
        } else {
            presenter.loadHighPriceGuidance(selectedPackage!!.id)
        }
    }

    /**
     * Records the package grade in authMode for onPaySuccess, then places the order with the given
     * method: 1 is WeChat, any other value is Alipay with the subscribe mode.
     */
    private fun payWithOrder(
        payType: Int,
        packageId: Long,
        level: Int,
        equityCodeId: Long? = null,
        subscribeMode: Int,
    ) {
        authMode = level
        if (payType == 1) {
            presenter.payWechatOrder(packageId, equityCodeId, mOrderFrom)
        } else {
            presenter.payAlipayOrder(packageId, equityCodeId, mOrderFrom, subscribeMode)
        }
    }

    /**
     * Confirmation popup built fresh for each use and destroyed when dismissed. Only the confirm
     * button acts: a guide start orders without the checkbox check, otherwise the flow goes
     * through startPay.
     */
    private fun showSubscribeConfirmDialog() {
        val builder = XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
        val popup = MessageXPopup(this)
        popup.setContents(
            "提示",
            "您已经是会员了，是否继续购买？",
            "取消",
            "继续购买"
        )
        popup.setFocusButtonColor(false)
        popup.setOnMessageClickListener(
            object : MessageXPopup.MessageClickListener {
                override fun onSubmit() {
                    if (mIsStartFromGuide) {
                        payWithOrder(
                            payType,
                            selectedPackage!!.id,
                            selectedPackage!!.grade,
                            selectedPackage!!.extended_text?.equity_code_id,
                            selectedPackage!!.subscribe_mode
                        )
                    } else {
                        startPay()
                    }
                }
            }
        )
        builder.asCustom(popup).show()
    }

    /**
     * Applies the server's page config and package list. paylayout 1 shows Alipay only; 0 shows
     * both choices; 2 switches to single WeChat and reloads packages once. On that reload the
     * layout is already visible, so the method falls through to the rest.
     */
    override fun onVipCenterData(currentPayType: Int, vipCenterBean: VipCenterBean) {
        isPaySubscribe = vipCenterBean.is_pay_subscribe == 1
        uiType = vipCenterBean.ui_type
        payLayout = vipCenterBean.paylayout
        LogUtils.dTag("看看当前套餐吧", vipCenterBean.paylayout, vipCenterBean.taocan?.size)
        when (vipCenterBean.paylayout) {
            1 -> {
                //支付宝选择
                binding.payTypeGroup.visibility = View.GONE
                binding.singleWxPay.visibility = View.GONE
                binding.singleAliPay.visibility = View.VISIBLE
                payType = 2
            }

            2 -> {
                if (binding.singleWxPay.visibility == View.GONE) {
                    //单微信支付方式
                    binding.payTypeGroup.visibility = View.GONE
                    binding.singleWxPay.visibility = View.VISIBLE
                    binding.singleAliPay.visibility = View.GONE
                    payType = 1
                    presenter.loadVipPackages(payType)
                    return
                }
            }

            0 -> {
                //微信支付宝选择
                binding.payTypeGroup.visibility = View.VISIBLE
                binding.singleWxPay.visibility = View.GONE
                binding.singleAliPay.visibility = View.GONE
            }
        }

        // subscribe_price_show is "1" when any package has is_subscribe == 1 and "0" otherwise.
        // taocan must be non-null here.
        updateThreadTrackNode<CustomTrackNode> {
            paramsMap = (mutableMapOf<String, String>().apply {
                this["subscribe_price_show"] =
                    if (vipCenterBean.taocan!!.find { it.is_subscribe == 1 } == null) "0" else "1"
            })
        }
        postTrack("subscribe_show", CustomTrackNode::class.java)

        // The pay type reported with the data wins over any value set in the paylayout branch
        // above.
        payType = currentPayType
        updatePayTypeSelection()

        trackPayClick(false)
        // The adapter is chosen by uiType before the list is set, so the same flag later picks
        // which adapter onDestroy stops.
        binding.packageRecyclerView.adapter = if (uiType == 1) horizontalTwoAdapter else horizontalAdapter
        if (uiType == 1) {
            horizontalTwoAdapter.setList(vipCenterBean.taocan)
        } else {
            horizontalAdapter.setList(vipCenterBean.taocan)
        }
        // Posted so the adapter has applied the list. The method uses the checked item, then falls
        // back to selecting the grade-two item, then to the adapter's second reselect method,
        // before refreshing the button and agreement block.
        binding.packageRecyclerView.post {
            selectedPackage = if (uiType == 1) {
                horizontalTwoAdapter.getCheckedItem()
            } else
                horizontalAdapter.getCheckedItem()
            if (selectedPackage == null) {
                if (uiType == 1) {
                    horizontalTwoAdapter.selectGradeTwoItem()
                } else {
                    horizontalAdapter.selectGradeTwoItem()
                }
                selectedPackage = if (uiType == 1) {
                    horizontalTwoAdapter.getCheckedItem()
                } else {
                    horizontalAdapter.getCheckedItem()
                }
                if (selectedPackage == null) {
                    if (uiType == 1) {
                        horizontalTwoAdapter.reselectGradeTwoItem()
                    } else {
                        horizontalAdapter.selectGradeTwoItemAgain()
                    }
                    selectedPackage = if (uiType == 1) {
                        horizontalTwoAdapter.getCheckedItem()
                    } else {
                        horizontalAdapter.getCheckedItem()
                    }
                }
            }
            updateAgreementButtonText(selectedPackage?.extended_text)
            updateSubscribeUi()
        }
    }

    /**
     * Replaces the banner's text list; the banner was created in initView.
     */
    override fun onCarouselTexts(carouselTextBeanList: List<CarouselTextBean>) {
        carouselBanner.createOrRefreshData(carouselTextBeanList)
    }

    /**
     * Sets up the horizontal image strip and its spacing, then starts it; onDestroy stops it.
     */
    override fun onCarouselTextImages(carouselTextImageBeanList: List<CarouselTextImageBean>) {
        val rotationImageList = binding.carouselImageRecyclerView
        rotationImageList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val decoration = SpacesItemDecoration(this, 0)
        decoration.configure(
            me.charity.core.R.color.transparent,
            me.charity.core.R.dimen.dp_8,
            me.charity.core.R.dimen.dp_8,
            me.charity.core.R.dimen.dp_8
        )
        rotationImageList.addItemDecoration(decoration)
        rotationImageList.adapter = VIPRotationImageAdapter(carouselTextImageBeanList.toMutableList())
        rotationImageList.start()
    }

    /**
     * Starts the resend countdown inside the SMS popup.
     */
    override fun onSmsCodeSent() {
        mobileLoginPopup.startSmsCountDownTimer()
    }

    /**
     * A failed one-key login falls back to the SMS popup.
     */
    override fun onOneKeyLoginFailed() {
        showMobileLoginPopup()
    }

    /**
     * A retain bean with an image shows the retain popup. Otherwise the presenter is asked for a
     * retention reminder instead.
     */
    override fun onRetainInfo(bean: VIPRetainBean?) {
        if (bean != null && !bean.image.isNullOrEmpty()) {
            showRetainPopup(bean)
            return
        }
        presenter.loadRetentionReminder()
    }

    /**
     * Shows the discount popup only when the bean has a member entry; otherwise the page finishes
     * as cancelled.
     */
    override fun onDiscountInfo(bean: VIPDiscountInfoBean?) {
        if (bean != null && bean.member != null) {
            showDiscountRetainPopup(bean)
        } else {
            finishWithResult(false)
        }
    }

    /**
     * Status -1 ends the wait with an error, 1 counts as paid, and 0 schedules another check 3 s
     * later. Repeated 0 answers therefore keep polling every 3 s.
     */
    override fun onAliPaySignStatus(bean: AliPayAppSignStatusBean) {
        when (bean.status) {
            -1 -> {
                hideLoading()
                ToastUtils.showShort("签约失败，请稍后再试")
            }

            0 -> {
                binding.startPay.postDelayed({ presenter.checkAgreement() }, 3000L)
            }

            1 -> {
                onPaySuccess()
            }
        }
    }

    /**
     * With no guidance, the order is placed after the same selection and checkbox checks as the
     * guide path. With guidance, packages are reloaded and the popup style is chosen: style 1 is
     * the centre popup, any other value the bottom one.
     */
    override fun onHighPriceGuidance(bean: HighPriceGuidanceBean?) {
        if (bean == null) {
            if (selectedPackage == null) {
                AppToast.show("请选择套餐")
            } else {
                if (binding.paymentAgreementCheckbox.visibility == View.VISIBLE && !binding.paymentAgreementCheckbox.isSelected) {
                    AppToast.show("请勾选同意相关协议")
                    return
                }
                payWithOrder(
                    payType,
                    selectedPackage!!.id,
                    selectedPackage!!.grade,
                    selectedPackage!!.extended_text?.equity_code_id,
                    selectedPackage!!.subscribe_mode
                )
            }
            return
        }
        presenter.loadVipPackages(payType)
        if (bean.style == 1) {
            showHighPriceCenterPopup(bean)
        } else {
            showHighPriceBottomPopup(bean)
        }
    }

    /**
     * Requires the Alipay app and a non-empty URL. The launch result callback shows a loading
     * popup and asks the presenter to check the signing, whose answer arrives in
     * onAliPaySignStatus.
     */
    override fun onAliPayOrder(url: String?) {
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            ToastUtils.showShort("请先安装支付宝")
            return
        }
        if (url.isNullOrEmpty()) {
            ToastUtils.showShort("订单信息异常，请稍后再试")
            return
        }
        try {
            mStartActivityLauncher.launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url))) { _, _ ->
                showLoadingPopup("正在校验订单，请稍后", false)
                presenter.checkAgreement()
            }
        } catch (e: Exception) {
            ToastUtils.showShort("拉起支付宝失败，请稍后再试")
            e.printStackTrace()
        }
    }

    /**
     * Dismisses the open offers, clears shortcuts and marks a hot start. Accessing
     * discountRetainPopup here creates it if it was never shown. Grade 3 skips the upgrade step
     * and moves to login or finish; any other grade marks an upgrade pending and loads coupons
     * with payStep 1.
     */
    override fun onPaySuccess() {
        if (vipResult == 1) {
            postEventBus(MessageEvent(23))
        }
        highPriceCenterPopup?.dismiss()
        discountRetainPopup.dismiss()
        ShortcutHelper.removeAllShortcuts(this)
        AppSettings.setHotStart(true)
        AppToast.show("开通成功")
        if (authMode == 3) {
            AppSettings.isUpgradePending = false
            if (AppSettings.isActive()) {
                startOneKeyLogin()
            } else {
                finishWithResult(true)
            }
        } else {
            AppSettings.isUpgradePending = true
            payStep = 1
            presenter.loadUserCoupon(payStep)
        }
    }

    /**
     * Reached from both buttons of the upgrade popup. It clears the pending upgrade, then starts
     * one-key login if AppSettings.isActive() is true, otherwise finishes as successful.
     */
    override fun onMemberUpgradeCompleted() {
        if (vipResult == 1) {
            postEventBus(MessageEvent(23))
        }
        AppSettings.isUpgradePending = false
        memberUpgradePopup?.dismiss()
        if (AppSettings.isActive()) {
            startOneKeyLogin()
        } else {
            finishWithResult(true)
        }
    }

    /**
     * With no upgrade offer, it goes straight to login or a successful finish, the same choice
     * onMemberUpgradeCompleted makes.
     */
    override fun onMemberUpgradePopup(bean: MemberUpgradePopupBean?) {
        if (bean == null) {
            if (AppSettings.isActive()) {
                startOneKeyLogin()
            } else {
                finishWithResult(true)
            }
            return
        }
        showMemberUpgradePopup(bean)
    }

    /**
     * Resets the pre-login state after binding, closes the SMS popup and finishes as successful.
     */
    override fun onBindMobileSuccess() {
        AppToast.show("手机号码绑定成功")
        OneKeyLoginUtil.resetPreLogin(this)
        mobileLoginPopup.dismiss()
        finishWithResult(true)
    }

    /**
     * The popup is created once, kept in memberUpgradePopup and reused, with new data bound on
     * each show. It can be closed only through its own buttons.
     */
    private fun showMemberUpgradePopup(bean: MemberUpgradePopupBean) {
        if (memberUpgradePopup == null) {
            val popup = VIPCenterMemberUpgradeXPopup(this)
            popup.setOnXPopupViewClickListener(object : VIPCenterMemberUpgradeXPopup.UpgradeClickListener {
                override fun onConfirm(graded: Int, bean: MemberUpgradeDetailsBean?) = onMemberUpgradeCompleted()

                override fun onClose() = onMemberUpgradeCompleted()
            })
            memberUpgradePopup = popup
        }
        memberUpgradePopup!!.setMemberUpgradeInfo(bean)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(memberUpgradePopup)
            .show()
    }

    /**
     * Does nothing without a selection. Otherwise it records the package id and method, then posts
     * subscribe_pay_click from startPay or subscribe_paytype_click from onVipCenterData.
     */
    private fun trackPayClick(isFromMain: Boolean) {
        if (selectedPackage == null) return
        updateThreadTrackNode<CustomTrackNode> {
            paramsMap = (mutableMapOf<String, String>().apply {
                this["subscribe_paytype_goodsid"] =
                    selectedPackage!!.id.toString()
                this["subscribe_paytype_choose"] = if (payType == 1) "wechat_pay" else "ali_pay"
            })
        }
        postTrack(
            if (isFromMain) "subscribe_pay_click" else "subscribe_paytype_click",
            CustomTrackNode::class.java
        )
    }

    /**
     * The popup can order a different package, grade and method than the current selection; only
     * subscribe_mode still comes from selectedPackage.
     */
    private fun showHighPriceCenterPopup(bean: HighPriceGuidanceBean) {
        val popup = HighPriceGuidanceCenterXPopup(this)
        popup.bindData(bean, selectedPackage!!)
        popup.setOnStartPayClickListener { packageId, grade, selectedPayType ->
            payWithOrder(
                selectedPayType, packageId, grade, null, selectedPackage!!.subscribe_mode
            )
        }
        highPriceCenterPopup = popup
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .shadowBgColor(getColorFromContext(com.elvivan.module.common.R.color.black_80))
            .asCustom(highPriceCenterPopup)
            .show()
    }

    /**
     * Same wiring as the centre popup, but with the bottom layout.
     */
    private fun showHighPriceBottomPopup(bean: HighPriceGuidanceBean) {
        val popup = HighPriceGuidanceBottomXPopup(this)
        popup.setPriceData(bean, selectedPackage!!)
        popup.setOnStartPayClickListener { packageId, grade, selectedPayType ->
            payWithOrder(
                selectedPayType, packageId, grade, null, selectedPackage!!.subscribe_mode
            )
        }
        highPriceBottomPopup = popup
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .shadowBgColor(getColorFromContext(com.elvivan.module.common.R.color.black_80))
            .asCustom(highPriceBottomPopup)
            .show()
    }

    /**
     * Binds the discount data into the shared lazy popup, which only its own buttons can close.
     */
    private fun showDiscountRetainPopup(bean: VIPDiscountInfoBean) {
        discountRetainPopup.setDiscountInfo(bean)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(discountRetainPopup)
            .show()
    }

    /**
     * Binds the retain data into the shared popup; its leave button finishes as cancelled.
     */
    private fun showRetainPopup(bean: VIPRetainBean) {
        retainPopup.setRetainBean(bean)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(retainPopup)
            .show()
    }

    /**
     * The isShow guard keeps a second call from stacking the same popup.
     */
    private fun showMobileLoginPopup() {
        if (mobileLoginPopup.isShow) return
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .autoOpenSoftInput(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(mobileLoginPopup)
            .show()
    }

    /**
     * Logs the agreement-shown and button events, then binds the selected package into the consent
     * popup.
     */
    private fun showPaymentAgreement() {
        EventReporter.trackEvent(this, "vipcenter.openlaw.show", null)
        EventReporter.trackEvent(this, "vipcenter.button.Liftup", null)
        paymentAgreementPopup.setBean(selectedPackage!!)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .asCustom(paymentAgreementPopup)
            .show()
    }

    /**
     * Binds the selected package into the description popup, whose button calls startPay.
     */
    private fun showPaymentAgreementDesc() {
        paymentAgreementDescPopup.setVIPPackageInfo(selectedPackage!!)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .asCustom(paymentAgreementDescPopup)
            .show()
    }

    /**
     * Uses one-key login only when pre-login is ready; otherwise it falls back to the SMS popup.
     * Every result closes the auth screen. Code 6000 sends the token to the presenter; any other
     * code falls back to SMS.
     */
    private fun startOneKeyLogin() {
        if (OneKeyLoginUtil.preLoginReady) {
            showLoading("请稍后")
            OneKeyLoginUtil.startLoginAuth(this, false, object : OneKeyLoginUtil.OneKeyLoginResultListener {
                override fun onResult(code: Int, content: String?) {
                    hideLoading()
                    // 6000 表示一键登录取号成功，content 为登录凭证
                    if (code == 6000) {
                        JVerificationInterface.dismissLoginAuthActivity()
                        presenter.oneClickLogin(content)
                    } else {
                        JVerificationInterface.dismissLoginAuthActivity()
                        showMobileLoginPopup()
                    }
                }

                override fun onAuthEvent(code: Int, content: String?) {
                    // The loading indicator is hidden early only for auth event code 2; otherwise
                    // onResult hides it.
                    if (code == 2) {
                        hideLoading()
                    }
                }
            })
        } else {
            showMobileLoginPopup()
        }
    }

    /**
     * A guide start closes with a slide-out animation and sets no result. Otherwise the caller
     * gets RESULT_OK on success and RESULT_CANCELED for everything else.
     */
    private fun finishWithResult(success: Boolean) {
        if (mIsStartFromGuide) {
            finish()
            overridePendingTransition(0, com.elvivan.module.common.R.anim.anim_translate_hide)
        } else {
            setResult(if (success) RESULT_OK else RESULT_CANCELED)
            finish()
        }
    }
}
