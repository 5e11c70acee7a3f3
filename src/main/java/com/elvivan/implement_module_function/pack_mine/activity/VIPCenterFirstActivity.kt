/*
 * Drives a membership purchase screen: it loads packages and promotional content through the
 * presenter, lets the user pick a package and pay row, walks them through agreement and pricing
 * popups, and creates a WeChat or Alipay order. The presenter answers through the View2 callbacks
 * here, and those callbacks move the flow on. For example, loaded packages fill the list, and a
 * high-price guidance answer leads to the order. A payment result leads either to finishing or to
 * phone binding. The shared state is vipPackageBean, payType and orderType. initView must run
 * before any presenter result arrives, because results write into views and the banner that
 * initView sets up.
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
import aspect.TraceAnnotation
import app.helper.AppConfig
import app.settings.RandomPhoneUtils
import app.settings.OneKeyLoginUtil
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dylanc.tracker.Tracker
import com.gyf.immersionbar.ktx.immersionBar
import com.elvivan.export_module_function.bean.HomeFunctionBean
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.bean.CarouselOpeningRecordBean
import com.elvivan.implement_module_function.bean.CarouselTextBean
import com.elvivan.implement_module_function.bean.CarouselTextImageBean
import com.elvivan.implement_module_function.bean.HighPriceGuidanceBean
import com.elvivan.implement_module_function.databinding.ActivityVipCenterFirstBinding
import com.elvivan.implement_module_function.pack_mine.adapter.CarouselTextBannerAdapter
import com.elvivan.implement_module_function.pack_mine.adapter.MemberPackageHorizontalAdapter
import com.elvivan.implement_module_function.pack_mine.adapter.MemberPackageHorizontalTwoAdapter
import com.elvivan.implement_module_function.pack_mine.adapter.VIPRotationImageAdapter
import com.elvivan.implement_module_function.pop.RetainNewPopXpopup
import com.elvivan.implement_module_function.widget.AutoScrollCenterLayoutManager
import com.elvivan.implement_module_function.widget.dialog.CanclePayXPopup
import com.elvivan.implement_module_function.widget.dialog.HighPriceGuidanceBottomXPopup
import com.elvivan.implement_module_function.widget.dialog.HighPriceGuidanceCenterXPopup
import com.elvivan.implement_module_function.widget.dialog.MobileLoginXPopup
import com.elvivan.implement_module_function.widget.dialog.PaymentAgreementDescXPopup
import com.elvivan.implement_module_function.widget.dialog.PaymentAgreementXPopup
import com.elvivan.implement_module_function.widget.dialog.VIPCenterDiscountRetainXPopup
import com.elvivan.module.common.bean.AliPayAppSignStatusBean
import com.elvivan.module.common.bean.CustomTrackNode
import com.elvivan.module.common.bean.FirstCenterInfo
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
import com.lxj.xpopup.XPopup
import com.zhpan.bannerview.BannerViewPager
import mvp.contracts.VipCenterContract
import app.collection.presenter.VipCenterFirstPresenter
import dagger.hilt.android.AndroidEntryPoint
import app.route.ext.getColorFromContext
import app.route.ext.getDimenFloat
import app.route.ext.getDimenPixelSize
import app.shared.image.loadImage
import androidx.core.text.HtmlCompat
import app.common.util.ViewAnimUtil
import app.common.util.navigateActivity
import event.MessageEvent
import app.analytics2.AnalyticsEvents
import me.charity.core.frame.decoration.SpacesItemDecoration
import coldstart.ColdStartState
import toast.ToastUtils2 as AppToast
import com.blankj.utilcode.util.GsonUtils as JsonHelper
import com.blankj.utilcode.util.ResourceUtils
import java.math.BigDecimal
import java.util.Random
import com.elvivan.module.common.R as CommonR
import com.elvivan.module.res.R as ResR
import me.charity.core.R as CoreR

@AndroidEntryPoint
@Route(path = "/common/mine/VIPCenterFirstActivity")
class VIPCenterFirstActivity :
    Hilt_VIPCenterFirstActivity<ActivityVipCenterFirstBinding, VipCenterContract.View2, VipCenterFirstPresenter>(),
    VipCenterContract.View2 {

    companion object {
        const val ORDER_FROM_SUBSCRIBE_MANAGER = "subscribe_manager"
        const val GRADE_TWO = 2
        const val ORDER_FROM_HOME = "home"
        const val ORDER_FROM_STYLE_TRANS = "style_trans"
        const val ORDER_FROM_HAIR_PAINT = "hair_paint"
        const val GRADE_ONE = 1
        const val ORDER_FROM_FACE_EFFECT = "face_effect"
        const val ORDER_FROM_AI_DM = "ai_dm"
        const val KEY_IS_CUSTOM_ANIM = "isCustomAnim"
        const val ORDER_FROM_GENDER_CHANGE = "gender_change"
        const val ORDER_FROM_PHOTO_RESTORATION = "photo_restoration"
        const val KEY_IS_START_FROM_GUIDE = "isStartFromGuide"
        const val ORDER_FROM_GUIDE_PAGE = "guide_page"
        const val ORDER_FROM_MINE = "mine"
        const val ORDER_FROM_EQUITY_CODE_CENTER = "equity_code_center"
        const val KEY_ORDER_FROM = "orderFrom"
        const val ORDER_FROM_PHOTO_MOVE = "photo_move"
        const val ORDER_FROM_CALL_SHOW = "call_show"
        const val ORDER_FROM_FACE_VIDEO = "face_video"
        const val ORDER_FROM_AGE_CHANGE = "age_change"
        const val ORDER_FROM_SPLASH_PAGE = "splash_page"
        const val ORDER_FROM_VIDEO_TEMPLATE = "video_template"
        const val ORDER_FROM_CHAT_GPT = "chat_gpt"
        const val ORDER_FROM_PICTURE_SEGMENTATION = "picture_segmentation"
        const val ORDER_FROM_FACE_CARTOON = "face_cartoon"
        const val GRADE_THREE = 3
        const val KEY_IS_CREATE_COUPON = "isCreateCoupon"
        const val ORDER_FROM_PHOTO_COLOURATION = "photo_colouration"
    }

    /** 当前轮播到第几条会员开通记录 */
    var currentRecordIndex = 0

    /** 开通按钮的动画 */
    var buttonAnimator: AnimatorSet? = null

    /** startPay 按钮的动画 */
    private var startPayAnimator: AnimatorSet? = null

    /*冷启动弹窗倒计时*/
    var countDownTimer: CountDownTimer? = null

    /** 高价引导中心弹窗 */
    var highPriceCenterPopup: HighPriceGuidanceCenterXPopup? = null

    /**  会员开通记录列表 */
    lateinit var mMemberOpeningRecordList: List<CarouselOpeningRecordBean>

    /**
     * Set on each package load from is_pay_subscribe == 1. onClick reads it to ask for
     * confirmation before buying a non-subscription package.
     */
    var mIsPaySubscribe: Boolean = false

    /*会员升级弹窗*/
    var memberUpgradePopup: VIPCenterMemberUpgradeXPopup? = null

    /** 协议是否已勾选 */
    var agreementChecked: Boolean = false

    /** 高价引导底部弹窗 */
    var highPriceBottomPopup: HighPriceGuidanceBottomXPopup? = null

    /** 当前选中的套餐 */
    var vipPackageBean: VIPPackageBean? = null

    /**
     * Assigned in initView. onCarouselTexts writes into it, so text results must not arrive before
     * initView has run.
     */
    lateinit var mCarouselBanner: BannerViewPager<CarouselTextBean>

    @JvmField
    @Autowired(name = KEY_IS_CREATE_COUPON)
    var mCreateCoupon = false

    @JvmField
    @Autowired(name = "homeFunctionBean")
    var mHomeFunctionBean: HomeFunctionBean? = null

    /**
     * When true, the close icon becomes an X and finishing uses a custom exit animation with no
     * result. startPayment then orders directly instead of asking for high-price guidance.
     */
    @JvmField
    @Autowired(name = KEY_IS_START_FROM_GUIDE)
    var mIsStartFromGuide = false

    /**
     * Passed to every order-creation call. It stays "else" when the launcher supplies no source.
     */
    @JvmField
    @Autowired(name = KEY_ORDER_FROM)
    var mOrderFrom: String = "else"

    /**
     * Parsing the stored JSON on first access also presets vipPackageBean to goods_info. initData
     * touches this early, so that default is in place before the first package list is shown.
     */
    val firstCenterInfo: FirstCenterInfo by lazy {
        val info = JsonHelper.fromJson(AppConfig.getFirstCenterInfoJson(), FirstCenterInfo::class.java)
        vipPackageBean = info.goods_info
        info
    }

    /**
     * After the adapter marks the tapped item, the button price and the agreement block are
     * rebuilt from vipPackageBean. Both adapters use the same handler, so either layout refreshes
     * the same way.
     */
    val horizontalAdapter: MemberPackageHorizontalAdapter by lazy {
        MemberPackageHorizontalAdapter().apply {
            setOnItemChildClickListener { _, _, position ->
                setCheckedPosition(position)
                updateEquityPrice(vipPackageBean?.extended_text)
                updateAgreementView()
            }
        }
    }

    val horizontalTwoAdapter: MemberPackageHorizontalTwoAdapter by lazy {
        MemberPackageHorizontalTwoAdapter().apply {
            setOnItemChildClickListener { _, _, position ->
                setCheckedPosition(position)
                updateEquityPrice(vipPackageBean?.extended_text)
                updateAgreementView()
            }
        }
    }

    /** 支付方式 1微信 2支付宝 */
    var payType = 2

    /*续费弹窗*/
    val discountRetainPopup: VIPCenterDiscountRetainXPopup by lazy {
        // Reused for every discount offer. Closing it leaves with a cancelled result. Paying uses
        // the offered bean's own id, grade and subscribe mode, and does nothing when the bean is
        // null.
        VIPCenterDiscountRetainXPopup(this).apply {
            setOnCloseXPopupClickListener {
                finishPage(false)
            }
            setOnStartPayClickListener { _, bean ->
                bean ?: return@setOnStartPayClickListener
                startPay(payType, bean.id, bean.grade, subscribeMode = bean.subscribe_mode)
            }
        }
    }

    /*挽留弹窗*/
    val retainPopup: VIPCenterRetainXPopup by lazy {
        // Its leave action ends the page with a cancelled result.
        VIPCenterRetainXPopup(this).apply {
            setOnLeaveClickListener {
                finishPage(false)
            }
        }
    }

    /** 会员升级信息的请求类型 */
    var memberUpgradeType = 1

    /** 下单套餐的等级 */
    var orderType = 1

    /**
     * Closing ends the page as a success, because the purchase already happened by the time phone
     * binding is asked for. Sending a code and submitting are handed to the presenter, and
     * onSmsCodeSent then starts the popup's resend timer.
     */
    val mobileLoginPopup: MobileLoginXPopup by lazy {
        MobileLoginXPopup(this).apply {
            setLoginType(false)
            setXPopupCloseClickListener {
                finishPage(true)
            }
            setSendSmsCodeClickListener { mobile ->
                mPresenter.sendSmsCode(mobile)
            }
            setMobileLoginOrBindClickListener { _, mobile, code ->
                mPresenter.loginWithSms(mobile, code)
            }
        }
    }

    /**
     * Tied to the main looper. It carries the delayed focus-record animation steps, and onDestroy
     * clears all of them.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**  协议类型 1不展示 2复选框默认勾选 3复选框默认不勾选  默认为 1 */
    var subscribeAgreementPopup: Int = 1

    /** 规则说明 1 不显示 2 显示 */
    var subscribeRuleExplain: Int = 1

    /**
     * Confirming stores agreementChecked as well as selecting the checkbox, so later agreement
     * refreshes in mode 3 keep it selected. It then continues to the rule popup when
     * subscribeRuleExplain is 2, otherwise straight to payment.
     */
    val paymentAgreementPopup: PaymentAgreementXPopup by lazy {
        PaymentAgreementXPopup(this).apply {
            setOnStartNextStepClickListener {
                agreementChecked = true
                mBinding.paymentAgreementCheckbox.isSelected = true
                if (subscribeRuleExplain == 2) {
                    showPaymentAgreementDescPopup()
                } else {
                    startPayment()
                }
            }
        }
    }

    /**
     * The last step before payment whenever rule explanation is on.
     */
    val paymentAgreementDescPopup: PaymentAgreementDescXPopup by lazy {
        PaymentAgreementDescXPopup(this).apply {
            setOnStartNextStepClickListener {
                startPayment()
            }
        }
    }

    /**
     * Both picking an option and closing end the page with a cancelled result.
     */
    val retainNewPopup: RetainNewPopXpopup by lazy {
        RetainNewPopXpopup(this).apply {
            setListener(object : RetainNewPopXpopup.PopupListener {
                override fun onOptionSelected(option: Int) = finishPage(false)

                override fun onClose() = finishPage(false)
            })
        }
    }

    var isInitPopFlag: Boolean = true

    /** 套餐布局类型 */
    var uiType: Int = 1

    /**
     * Created once and reused. onPayCancelled sets its right label and listener each time just
     * before showing it.
     */
    val cancelPayPopup: CanclePayXPopup by lazy {
        CanclePayXPopup(this@VIPCenterFirstActivity)
    }

    /** 等待支付结果，取消支付弹窗只弹一次 */
    var waitingPayResult: Boolean = true

    /**
     * A retain bean with an image takes priority. Without one, the presenter is asked for a
     * discount offer, which comes back through onDiscountInfo.
     */
    override fun onRetainDataLoaded(bean: VIPRetainBean?) {
        if (bean != null && !bean.image.isNullOrEmpty()) {
            showRetainPopup(bean)
            return
        }
        mPresenter.loadDiscountRetention()
    }

    /**
     * Requires a selected package, because the !! throws when vipPackageBean is null.
     */
    fun showPaymentAgreementPopup() {
        paymentAgreementPopup.setBean(vipPackageBean!!)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .asCustom(paymentAgreementPopup)
            .show()
    }

    /**
     * Fills in the next record, then slides the row up by 30dp while it fades in over 1s. Half a
     * second after that, showFocusOutAnim runs, so each record cycle takes about 3s. The
     * isFinishing check stops the loop from rescheduling once the page is closing.
     */
    fun showFocusInAnim() {
        showNextOpeningRecord()
        val anim1 = ObjectAnimator.ofFloat(mBinding.focusRecordLayout, "translationY", getDimenFloat(CoreR.dimen.dp_30), 0f)
        val anim2 = ObjectAnimator.ofFloat(mBinding.focusRecordLayout, "alpha", 0f, 1f)
        val set = AnimatorSet()
        set.play(anim1).with(anim2)
        set.duration = 1000L
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isFinishing || isDestroyed) return
                // 延迟500毫秒开启下一轮动画
                mainHandler.postDelayed({ showFocusOutAnim() }, 500L)
            }
        })
        set.start()
    }

    /**
     * Records the pay click first. From the guide, it orders the selected package at once.
     * Otherwise it asks for high-price guidance, and onHighPriceGuidance decides between ordering
     * and showing an upsell popup. The selected package must not be null.
     */
    fun startPayment() {
        trackPayClick(true)
        LogUtils.dTag("是否走到这里了", "4444", mIsStartFromGuide)
        if (mIsStartFromGuide) {
            startPay(
                payType,
                vipPackageBean!!.id,
                vipPackageBean!!.grade,
                vipPackageBean!!.extended_text?.equity_code_id,
                vipPackageBean!!.subscribe_mode
            )
        } else {
            mPresenter.loadHighPriceGuidance(vipPackageBean!!.id)
        }
    }

    /**
     * paylayout 1 pins Alipay. paylayout 2 with the pay-way row hidden reloads for WeChat and
     * returns unless this response is already for WeChat, so nothing below runs for a non-WeChat
     * response. payType is then overwritten with the value
     * this response was requested for.
     */
    override fun onVipCenterLoaded(payType: Int, vipCenterBean: VipCenterBean) {
        // Example: paylayout 2 with the pay row hidden and a response for payType 2. This switches
        // to 1, reloads and returns. When the payType 1 response arrives, it runs through to the
        // end.
        mIsPaySubscribe = vipCenterBean.is_pay_subscribe == 1
        uiType = vipCenterBean.ui_type
        if (vipCenterBean.paylayout == 1) {
            this.payType = 2
        } else if (vipCenterBean.paylayout == 2 && mBinding.payTypeGroup.visibility == View.GONE && payType != 1) {
            this.payType = 1
            mPresenter.loadVipPackages(this.payType)
            return
        }
        // subscribe_price_show is "1" when any package in taocan is a subscription, and "0"
        // otherwise. taocan must not be null here, or the !! throws.
        Tracker.updateThreadTrackNode(this, CustomTrackNode::class.java) {
            val map = mutableMapOf<String, String>()
            map["subscribe_price_show"] =
                if (vipCenterBean.taocan!!.firstOrNull { it.is_subscribe == 1 } == null) "0" else "1"
            paramsMap = map
        }
        Tracker.postTrack(this, "subscribe_show", CustomTrackNode::class.java)
        this.payType = payType
        updatePayWaySelection()
        trackPayClick(false)
        // ui_type 1 uses the second adapter; any other value uses the first. onDestroy picks the
        // adapter to stop by the same rule.
        mBinding.packageRecyclerView.adapter = if (uiType == 1) horizontalTwoAdapter else horizontalAdapter
        if (uiType == 1) {
            horizontalTwoAdapter.setList(vipCenterBean.taocan)
        } else {
            horizontalAdapter.setList(vipCenterBean.taocan)
        }
        // Posted so that selection runs after the list has laid out its new items. If
        // vipPackageBean is already set, for example from goods_info, the current choice is kept
        // and only the labels are refreshed.
        mBinding.packageRecyclerView.post {
            // 没有选中套餐时先选默认套餐，仍没有则选第一个
            if (vipPackageBean == null) {
                if (uiType == 1) {
                    horizontalTwoAdapter.selectGradeTwoItem()
                } else {
                    horizontalAdapter.selectGradeTwoItem()
                }
                if (vipPackageBean == null) {
                    if (uiType == 1) {
                        horizontalTwoAdapter.reselectGradeTwoItem()
                    } else {
                        horizontalAdapter.selectGradeTwoItemAgain()
                    }
                }
            }
            updateEquityPrice(vipPackageBean?.extended_text)
            updateAgreementView()
        }
    }

    /**
     * Not dismissable by tapping outside, so the user must either pay or use the close action,
     * which finishes the page.
     */
    fun showDiscountRetainPopup(bean: VIPDiscountInfoBean) {
        discountRetainPopup.setDiscountInfo(bean)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(discountRetainPopup)
            .show()
    }

    /**
     * 构造假的会员开通记录
     */
    fun buildOpeningRecordList(): List<CarouselOpeningRecordBean> {
        // Builds 30 records. The names cycle through vip_header_image_N, starting at a random N
        // from 0 to 35 and wrapping to 0 after 36. Example: a start of 20 gives 20 to 36, then 0
        // to 12. Entries 0 to 17 get the first tier label, 18 to 23 the second and 24 to 29 the
        // third. The time label is i/3+1 minutes, so it runs from 1 to 10. The masked phone list
        // must hold at least 30 entries.
        val list = ArrayList<CarouselOpeningRecordBean>()
        val mobileList = RandomPhoneUtils.generateMaskedPhones()
        var nextInt = Random().nextInt(36)
        for (i in 0 until 30) {
            if (nextInt >= 37) {
                nextInt = 0
            }
            val memberName = if (i < 18) {
                "终身会员"
            } else if (i in 18 until 24) {
                "季卡会员"
            } else {
                "年卡会员"
            }
            list.add(
                CarouselOpeningRecordBean(
                    ResourceUtils.getDrawableIdByName("vip_header_image_$nextInt"),
                    mobileList[i],
                    memberName,
                    "${i / 3 + 1}分钟前"
                )
            )
            nextInt++
        }
        return list
    }

    override fun onNeedBindPhone() {
        showMobileLoginPopup()
    }

    /**
     * Status -1 ends the wait with an error toast. Status 0 polls the agreement again after 3s,
     * and keeps polling until another status comes back. Status 1 goes through the normal success
     * path.
     */
    override fun onAliPayStatus(bean: AliPayAppSignStatusBean) {
        when (bean.status) {
            -1 -> {
                hideLoading()
                ToastUtils.showShort("签约失败，请稍后再试")
            }

            0 -> {
                mBinding.startPay.postDelayed({ mPresenter.checkAgreement() }, 3000L)
            }

            1 -> {
                onPaySuccess()
            }
        }
    }

    /**
     * The mirror of showFocusInAnim. The row rises a further 30dp and fades out, then the next
     * record fades in after 500ms.
     */
    fun showFocusOutAnim() {
        val anim1 = ObjectAnimator.ofFloat(mBinding.focusRecordLayout, "translationY", 0f, -getDimenFloat(CoreR.dimen.dp_30))
        val anim2 = ObjectAnimator.ofFloat(mBinding.focusRecordLayout, "alpha", 1f, 0f)
        val set = AnimatorSet()
        set.play(anim1).with(anim2)
        set.duration = 1000L
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isFinishing || isDestroyed) return
                // 延迟500毫秒开启下一轮动画
                mainHandler.postDelayed({ showFocusInAnim() }, 500L)
            }
        })
        set.start()
    }

    /**
     * A null bean means there is no upsell, so the selected package is ordered directly, or the
     * user is asked to pick one. Otherwise the package list is reloaded for the current payType
     * and a centre popup is shown for style 1, or a bottom sheet for any other style.
     */
    override fun onHighPriceGuidance(bean: HighPriceGuidanceBean?) {
        if (bean == null) {
            val packageBean = vipPackageBean
            if (packageBean == null) {
                AppToast.show("请选择套餐")
            } else {
                startPay(
                    payType,
                    packageBean.id,
                    vipPackageBean!!.grade,
                    vipPackageBean!!.extended_text?.equity_code_id,
                    vipPackageBean!!.subscribe_mode
                )
            }
            return
        }
        mPresenter.loadVipPackages(payType)
        if (bean.style == 1) {
            showHighPriceCenterPopup(bean)
        } else {
            showHighPriceBottomPopup(bean)
        }
    }

    override fun onSmsCodeSent() {
        mobileLoginPopup.startSmsCountDownTimer()
    }

    /**
     * Only values 1 and 2 highlight a row. Any other payType leaves both rows unselected.
     */
    fun updatePayWaySelection() {
        mBinding.wxPayLayout.isSelected = payType == 1
        mBinding.aliPayLayout.isSelected = payType == 2
    }

    /**
     * Inverts the base class default.
     */
    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    @SuppressLint("SetTextI18n")
    fun showNextOpeningRecord() {
        if (!isFinishing && !isDestroyed) {
            if (currentRecordIndex >= mMemberOpeningRecordList.size) {
                currentRecordIndex = 0
            }
            val openingRecordBean = mMemberOpeningRecordList[currentRecordIndex]
            mBinding.apply {
                focusUserAvatar.loadImage(openingRecordBean.userAvatar)
                focusUserName.text = openingRecordBean.userMobile + " 开通了 " + openingRecordBean.memberName
                focusRecordTime.text = openingRecordBean.recordTime
                focusRecordLayout.apply {
                    visibility = View.VISIBLE
                    alpha = 0f
                }
            }
            currentRecordIndex++
        }
    }

    /**
     * The route depends on the package and on config, not on the selected row. A subscription
     * always gets an Alipay order with its subscribe mode. Otherwise, pay_ways 0 means WeChat and
     * any other value means Alipay. grade is stored in orderType for onPaySuccess.
     */
    fun startPay(payType: Int, id: Long, grade: Int, equityCodeId: Long? = null, subscribeMode: Int) {
        this.orderType = grade
        if (vipPackageBean?.is_subscribe == 1) {
            mPresenter.createAlipayOrder(id, equityCodeId, mOrderFrom, subscribeMode)
        } else if (firstCenterInfo.pay_ways == 0) {
            mPresenter.createWechatOrder(id, equityCodeId, mOrderFrom)
        } else {
            mPresenter.createAlipayOrder(id, equityCodeId, mOrderFrom, subscribeMode)
        }
    }

    /**
     * Asks for packages, carousel texts and images. Each result comes back through its own
     * callback. The pulse starts in a post so it runs after the button has been measured. The
     * first read of firstCenterInfo here also presets vipPackageBean.
     */
    fun initData() {
        mPresenter.loadVipPackages(payType)
        mPresenter.loadMemberText()
        mPresenter.loadMemberImages()
        mBinding.startPayReal.post {
            buttonAnimator = ViewAnimUtil.startPulse(mBinding.startPayReal)
        }
        mBinding.startPayReal.text = HtmlCompat.fromHtml(firstCenterInfo.button_text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        mBinding.txtDes.text = firstCenterInfo.introduce
        mBinding.imgVipBg.loadImage(firstCenterInfo.image_url)
        val videoView = mBinding.videoPlayer
        // The video loops with a cover image. onPause pauses it, onResume resumes it and onDestroy
        // releases it.
        videoView.setTXVodPlayer(VideoPlayer(this))
        videoView.setLoop(true)
        videoView.setThumb(firstCenterInfo.cover_url)
        videoView.setRenderMode(0)
        videoView.playVideo(firstCenterInfo.video_url)
        updateAgreementView()
    }

    /**
     * When one-click pre-login is ready, the auth page is shown with a loading dialog. Result code
     * 6000 sends the returned content to the presenter for one-click login. Any other code closes
     * the auth page and falls back to the SMS popup. Auth event code 2 only hides the loading
     * dialog.
     */
    fun checkPhoneLogin() {
        if (OneKeyLoginUtil.preLoginReady) {
            showLoading("请稍后")
            OneKeyLoginUtil.startLoginAuth(this, false, object : OneKeyLoginUtil.OneKeyLoginResultListener {
                override fun onResult(code: Int, content: String?) {
                    hideLoading()
                    if (code == 6000) {
                        JVerificationInterface.dismissLoginAuthActivity()
                        mPresenter.oneClickLogin(content)
                    } else {
                        JVerificationInterface.dismissLoginAuthActivity()
                        showMobileLoginPopup()
                    }
                }

                override fun onAuthEvent(code: Int, content: String?) {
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
     * A new popup is made each time and destroyed on dismiss. Its pay action uses the id, grade
     * and payType chosen inside the popup, but the subscribe mode of the currently selected
     * package.
     */
    fun showHighPriceBottomPopup(bean: HighPriceGuidanceBean) {
        val popup = HighPriceGuidanceBottomXPopup(this)
        popup.setPriceData(bean, vipPackageBean!!)
        popup.setOnStartPayClickListener { id: Long, grade: Int, payType: Int ->
            startPay(payType, id, grade, null, vipPackageBean!!.subscribe_mode)
        }
        highPriceBottomPopup = popup
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .shadowBgColor(getColorFromContext(CommonR.color.black_80))
            .asCustom(highPriceBottomPopup)
            .show()
    }

    /**
     * Lays the images out in a horizontal row with 8dp spacing, then starts the list's own
     * scrolling.
     */
    override fun onCarouselImages(carouselTextImageBeanList: List<CarouselTextImageBean>) {
        val recyclerView = mBinding.carouselImageRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val decoration = SpacesItemDecoration(this, 0)
        decoration.configure(CoreR.color.transparent, CoreR.dimen.dp_8, CoreR.dimen.dp_8, CoreR.dimen.dp_8)
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = VIPRotationImageAdapter(carouselTextImageBeanList.toMutableList())
        recyclerView.start()
    }

    /**
     * Stops first if the Alipay app is not installed, then if the sign URL is empty. When the user
     * returns from the launched signing page, the loading dialog is shown and the agreement status
     * is checked, which leads to onAliPayStatus.
     */
    override fun startAliPaySign(signUrl: String?) {
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            ToastUtils.showShort("请先安装支付宝")
            return
        }
        if (signUrl.isNullOrEmpty()) {
            ToastUtils.showShort("订单信息异常，请稍后再试")
            return
        }
        try {
            mStartActivityLauncher.launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(signUrl))) { _, _ ->
                showLoading("正在校验订单，请稍后", false)
                mPresenter.checkAgreement()
            }
        } catch (e: Exception) {
            ToastUtils.showShort("拉起支付宝失败，请稍后再试")
            e.printStackTrace()
        }
    }

    /**
     * Clears the upgrade flag so the offer is not shown again. The page then either asks for phone
     * binding or finishes as a success.
     */
    override fun onMemberUpgradeDone() {
        AppConfig.showMemberUpgrade = false
        memberUpgradePopup?.dismiss()
        if (AppConfig.isNeedBindPhone()) {
            checkPhoneLogin()
        } else {
            finishPage(true)
        }
    }

    /**
     * The popup is built once and reused with new data. Confirm and close do the same thing: bind
     * a phone if needed, otherwise finish as a success.
     */
    fun showMemberUpgradePopup(bean: MemberUpgradePopupBean) {
        if (memberUpgradePopup == null) {
            val popup = VIPCenterMemberUpgradeXPopup(this)
            popup.setOnXPopupViewClickListener(object : VIPCenterMemberUpgradeXPopup.UpgradeClickListener {
                override fun onConfirm(graded: Int, bean: MemberUpgradeDetailsBean?) = onClose()

                override fun onClose() {
                    if (AppConfig.isNeedBindPhone()) {
                        checkPhoneLogin()
                    } else {
                        finishPage(true)
                    }
                }
            })
            memberUpgradePopup = popup
        }
        memberUpgradePopup!!.setMemberUpgradeInfo(bean)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .asCustom(memberUpgradePopup)
            .show()
    }

    /**
     * Same flow as the bottom sheet, in centred form. The instance is kept so that onPaySuccess
     * can dismiss it.
     */
    fun showHighPriceCenterPopup(bean: HighPriceGuidanceBean) {
        val popup = HighPriceGuidanceCenterXPopup(this)
        popup.bindData(bean, vipPackageBean!!)
        popup.setOnStartPayClickListener { id: Long, grade: Int, payType: Int ->
            startPay(payType, id, grade, null, vipPackageBean!!.subscribe_mode)
        }
        highPriceCenterPopup = popup
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .shadowBgColor(getColorFromContext(CommonR.color.black_80))
            .asCustom(highPriceCenterPopup)
            .show()
    }

    /**
     * Reuses the lazy retain popup with the new bean. It cannot be dismissed by tapping outside.
     */
    fun showRetainPopup(bean: VIPRetainBean) {
        retainPopup.setRetainBean(bean)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(retainPopup)
            .show()
    }

    /**
     * Only the non-guide launch reports a result to the caller. The guide launch finishes with a
     * custom exit animation.
     */
    fun finishPage(success: Boolean) {
        if (mIsStartFromGuide) {
            finish()
            overridePendingTransition(0, CommonR.anim.anim_translate_hide)
        } else {
            setResult(if (success) RESULT_OK else RESULT_CANCELED)
            finish()
        }
    }

    /**
     * The offer is shown only when it carries member data. Otherwise the page ends as cancelled.
     */
    override fun onDiscountInfo(bean: VIPDiscountInfoBean?) {
        if (bean != null && bean.member != null) {
            showDiscountRetainPopup(bean)
        } else {
            finishPage(false)
        }
    }

    /**
     * Does nothing without a selected package. isPay picks between the pay-click event and the
     * pay-type event. The pay-type event is sent on every package load that gets past the reload
     * check.
     */
    fun trackPayClick(isPay: Boolean) {
        if (vipPackageBean == null) return
        Tracker.updateThreadTrackNode(this, CustomTrackNode::class.java) {
            val map = mutableMapOf<String, String>()
            map["subscribe_paytype_goodsid"] = vipPackageBean!!.id.toString()
            map["subscribe_paytype_choose"] = if (payType == 1) "wechat_pay" else "ali_pay"
            paramsMap = map
        }
        Tracker.postTrack(
            this,
            if (isPay) "subscribe_pay_click" else "subscribe_paytype_click",
            CustomTrackNode::class.java
        )
    }

    /**
     * Resets pre-login so the next one-click attempt starts fresh, then ends the page as a
     * success.
     */
    override fun onBindPhoneSuccess() {
        AppToast.show("手机号码绑定成功")
        OneKeyLoginUtil.resetPreLogin(this)
        mobileLoginPopup.dismiss()
        finishPage(true)
    }

    fun initView() {
        // Loads the close icon that matches how the page was opened.
        mBinding.pageFinish.loadImage(
            if (mIsStartFromGuide) R.mipmap.ic_black_x_close else R.mipmap.ic_black_left_close
        )
        // All six views go through onClick.
        setClickListeners(
            mBinding.pageFinish,
            mBinding.wxPayLayout,
            mBinding.aliPayLayout,
            mBinding.startPay,
            mBinding.paymentAgreementDesc,
            mBinding.startPayReal
        )
        // Tapping the agreement text toggles the checkbox. This changes only the view state, not
        // agreementChecked.
        mBinding.paymentAgreement.setOnClickListener {
            mBinding.paymentAgreementCheckbox.isSelected = !mBinding.paymentAgreementCheckbox.isSelected
        }
        mCarouselBanner = mBinding.root.findViewById(R.id.carousel_text_banner)
        // Autoplay uses the interval from config. User swiping and the indicator are turned off.
        // Registering the lifecycle lets the banner follow the activity's lifecycle.
        // onCarouselTexts supplies the data later.
        mCarouselBanner.apply {
            setOrientation(1)
            setAutoPlay(true)
            setScrollDuration(1000)
            setInterval(AppConfig.getBannerInterval())
            setUserInputEnabled(false)
            setIndicatorVisibility(View.GONE)
            setRevealWidth(0, getDimenPixelSize(CoreR.dimen.dp_25))
            registerLifecycleObserver(lifecycle)
            setAdapter(CarouselTextBannerAdapter())
            create()
        }

        //套餐 rv
        val recyclerView = mBinding.packageRecyclerView
        val decoration = SpacesItemDecoration(this, 0)
        decoration.configure(CoreR.color.transparent, CoreR.dimen.dp_16, CoreR.dimen.dp_14, CoreR.dimen.dp_14)
        recyclerView.addItemDecoration(decoration)
        recyclerView.layoutManager = AutoScrollCenterLayoutManager(this, 0, false)
        updatePayWaySelection()
        // With these inner views not clickable, they do not consume taps, so taps reach the pay
        // rows that onClick listens to.
        mBinding.wxPayView.isClickable = false
        mBinding.aliPayView.isClickable = false
        // A second pulse runs on the other pay button. onDestroy cancels both animators.
        mBinding.startPayReal.post {
            startPayAnimator = ViewAnimUtil.startPulse(mBinding.startPay)
        }
    }

    /**
     * When there is no upgrade offer, the flow goes straight to phone binding or finishing, just
     * as when an offer is closed.
     */
    override fun onMemberUpgradeInfo(bean: MemberUpgradePopupBean?) {
        if (bean == null) {
            if (AppConfig.isNeedBindPhone()) {
                checkPhoneLogin()
            } else {
                finishPage(true)
            }
            return
        }
        showMemberUpgradePopup(bean)
    }

    /**
     * Does nothing while the cold-start layer is visible, so its label stays in place. Example: an
     * equity price of 10.00 gives a label with a ¥10.00 discount. A null, zero or negative price
     * gives the plain label.
     */
    fun updateEquityPrice(bean: VIPExtendedBean?) {
        if (mBinding.layerFirst.visibility == View.VISIBLE) {
            return
        }
        if (bean?.equity_code_price != null) {
            if (bean.equity_code_price!!.compareTo(BigDecimal.ZERO) > 0) {
                mBinding.startPay.text = "立即开通(¥" + bean.equity_code_price + "优惠)"
                return
            }
        }
        mBinding.startPay.text = "立即开通"
    }

    override fun onCarouselTexts(carouselTextBeanList: List<CarouselTextBean>) {
        mCarouselBanner.createOrRefreshData(carouselTextBeanList)
    }

    /**
     * Dismisses any upsell or retain popups, broadcasts event 23 and marks the user as VIP. Grade
     * 3 orders end here, after phone binding if it is needed. Lower grades turn the upgrade flag
     * on and ask the presenter for coupons with type 1.
     */
    override fun onPaySuccess() {
        highPriceCenterPopup?.dismiss()
        discountRetainPopup.dismiss()
        postEventBus(MessageEvent(23))
        //修改会员状态
        AppConfig.setVip(true)
        AppToast.show("开通成功")
        if (orderType == 3) {
            AppConfig.memberUpgradeAvailable = false
            if (AppConfig.isNeedBindPhone()) {
                checkPhoneLogin()
            } else {
                finishPage(true)
            }
        } else {
            AppConfig.memberUpgradeAvailable = true
            memberUpgradeType = 1
            mPresenter.loadUserCoupon(memberUpgradeType)
        }
    }

    /**
     * Requires a selected package. Confirming this popup always goes on to startPayment.
     */
    fun showPaymentAgreementDescPopup() {
        paymentAgreementDescPopup.setVIPPackageInfo(vipPackageBean!!)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .asCustom(paymentAgreementDescPopup)
            .show()
    }

    /**
     * Runs only when the popup is enabled, an image is set and popupCount is still 0. An empty
     * image also sets the count to 1, so the popup cannot appear later in the same process either.
     * A shown popup hides the package list while keeping its space, covers it with the image layer
     * and starts a 30-minute countdown that ticks every 10ms.
     */
    fun showColdStartPopup() {
        LogUtils.dTag(
            "冷启动弹窗",
            AppConfig.isColdStartPopupDisabled(),
            TextUtils.isEmpty(AppConfig.getColdStartPopupImage()),
            ColdStartState.popupCount
        )
        if (AppConfig.isColdStartPopupDisabled()) {
            return
        }
        if (TextUtils.isEmpty(AppConfig.getColdStartPopupImage())) {
            ColdStartState.popupCount = 1
            return
        }
        if (ColdStartState.popupCount != 0) {
            return
        }
        ColdStartState.popupCount = 1
        mBinding.packageRecyclerView.visibility = View.INVISIBLE
        mBinding.layerFirst.visibility = View.VISIBLE
        Glide.with(this).load(AppConfig.getColdStartPopupImage()).into(mBinding.imageFirstIn)
        mBinding.startPay.text = "终身使用"
        //这里启动一个定时任务  30分钟
        val timer = CountDownTimer(null, 1800000L, 10L)
        timer.setListener(object : CountDownTimer.Listener {
            // Example: 1,799,990 ms left gives centiseconds 99, seconds 59 and minutes 29, so the
            // display reads 29:59:99. Each part is zero-padded to two digits.
            override fun onTick(time: Long) {
                val centiseconds = time % 1000 / 10
                val totalSeconds = time / 1000
                val seconds = totalSeconds % 60
                val totalMinutes = totalSeconds / 60
                val minutes = totalMinutes % 60
                val totalHours = totalMinutes / 60
                val hours = totalHours % 24
                val days = totalHours / 24
                mBinding.countDownMin.text = if (minutes < 10L) "0$minutes" else minutes.toString()
                mBinding.countDownSec.text = if (seconds < 10L) "0$seconds" else seconds.toString()
                mBinding.countDownMillis.text = if (centiseconds < 10L) "0$centiseconds" else centiseconds.toString()
            }

            override fun onFinish() {
                countDownTimer?.cancel()
            }
        })
        countDownTimer = timer
        timer.start()
    }

    /**
     * The guard stops a second show while the popup is already up. Back presses and outside taps
     * are ignored, so the popup's own close action is the only way out.
     */
    fun showMobileLoginPopup() {
        if (mobileLoginPopup.isShow()) {
            return
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(mobileLoginPopup)
            .show()
    }

    /**
     * Acts only on the first cancellation, and only for a non-subscription package. After 1s it
     * offers the other method. A cancelled type 0 offers Alipay and reloads packages with 2; any
     * other type offers WeChat and reloads with 1.
     */
    override fun onPayCancelled(cancelledPayType: Int) {
        if (waitingPayResult) {
            if (vipPackageBean?.is_subscribe == 0) {
                mBinding.startPayReal.postDelayed({
                    waitingPayResult = false
                    if (cancelledPayType == 0) {
                        cancelPayPopup.rightText = "支付宝支付"
                    } else {
                        cancelPayPopup.rightText = "微信支付"
                    }
                    cancelPayPopup.setListener {
                        mPresenter.loadVipPackages(if (cancelledPayType == 0) 2 else 1)
                    }
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(false)
                        .asCustom(cancelPayPopup)
                        .show()
                    LogUtils.dTag("现在才进来啊", "=== ===")
                }, 1000L)
            }
        }
    }

    /**
     * With no package, the whole agreement block is hidden.
     */
    fun updateAgreementView() {
        if (vipPackageBean == null) {
            mBinding.apply {
                paymentAgreementCheckbox.visibility = View.GONE
                paymentAgreement.visibility = View.GONE
                paymentAgreementDesc.visibility = View.GONE
            }
            return
        }
        mBinding.paymentAgreement.visibility = View.VISIBLE
        mBinding.paymentAgreement.visibility = View.VISIBLE
        // is_service_front 0 puts the package agreement link first and the service agreement
        // second; any other value reverses the order. The service link always opens type 99, while
        // the package link uses agreement_type.
        if (vipPackageBean!!.is_service_front == 0) {
            SpanUtils.with(mBinding.paymentAgreement)
                .append("我已阅读并同意")
                .append(vipPackageBean!!.agreement_text)
                .setClickSpan(getColorFromContext(ResR.color.agreement_new_color), false) {
                    EventReporter.trackEvent(this, "vipcenter.openlaw.click", null)
                    this@VIPCenterFirstActivity.navigateActivity(
                        "/app/entrance/AgreementActivity",
                        bundleOf(
                            "type" to vipPackageBean!!.agreement_type,
                            "businessId" to vipPackageBean!!.id.toString(),
                            "webTitle" to vipPackageBean!!.agreement_text
                        )
                    )
                }
                .append(vipPackageBean!!.agreement_service_text)
                .setClickSpan(getColorFromContext(ResR.color.agreement_new_color), false) {
                    EventReporter.trackEvent(this, "vipcenter.openlaw.click", null)
                    this@VIPCenterFirstActivity.navigateActivity(
                        "/app/entrance/AgreementActivity",
                        bundleOf(
                            "type" to 99,
                            "businessId" to vipPackageBean!!.id.toString(),
                            "webTitle" to vipPackageBean!!.agreement_service_text
                        )
                    )
                }
                .append("，" + vipPackageBean!!.description)
                .create()
        } else {
            SpanUtils.with(mBinding.paymentAgreement)
                .append("我已阅读并同意")
                .append(vipPackageBean!!.agreement_service_text)
                .setClickSpan(getColorFromContext(ResR.color.agreement_new_color), false) {
                    EventReporter.trackEvent(this, "vipcenter.openlaw.click", null)
                    this@VIPCenterFirstActivity.navigateActivity(
                        "/app/entrance/AgreementActivity",
                        bundleOf(
                            "type" to 99,
                            "businessId" to vipPackageBean!!.id.toString(),
                            "webTitle" to vipPackageBean!!.agreement_service_text
                        )
                    )
                }
                .append(vipPackageBean!!.agreement_text)
                .setClickSpan(getColorFromContext(ResR.color.agreement_new_color), false) {
                    EventReporter.trackEvent(this, "vipcenter.openlaw.click", null)
                    this@VIPCenterFirstActivity.navigateActivity(
                        "/app/entrance/AgreementActivity",
                        bundleOf(
                            "type" to vipPackageBean!!.agreement_type,
                            "businessId" to vipPackageBean!!.id.toString(),
                            "webTitle" to vipPackageBean!!.agreement_text
                        )
                    )
                }
                .append("，" + vipPackageBean!!.description)
                .create()
        }
        // These two values drive the agreement branches in onClick and the step after the
        // agreement popup, so they must be set from the package on every refresh.
        subscribeAgreementPopup = vipPackageBean!!.subscribe_agreement_popup
        subscribeRuleExplain = vipPackageBean!!.subscribe_rule_explain
        val checkView: View = mBinding.paymentAgreementCheckbox
        // Mode 2 re-selects the box on every refresh. Modes 1 and 3 clear it unless the agreement
        // popup was already confirmed. Values outside 1 to 3 leave visibility and selection as
        // they were.
        when (subscribeAgreementPopup) {
            1 -> {
                checkView.visibility = View.GONE
                if (!agreementChecked) {
                    checkView.isSelected = false
                }
            }

            2 -> {
                checkView.visibility = View.VISIBLE
                checkView.isSelected = true
            }

            3 -> {
                checkView.visibility = View.VISIBLE
                if (!agreementChecked) {
                    checkView.isSelected = false
                }
            }
        }
        mBinding.paymentAgreementDesc.visibility = if (subscribeRuleExplain != 1) View.VISIBLE else View.GONE
    }

    /**
     * Confirming from the guide orders directly, without the pay-click tracking that startPayment
     * adds.
     */
    fun showAlreadyVipDialog() {
        val builder = XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
        val dialog = MessageXPopup(this)
        dialog.setContents("提示", "您已经是会员了，是否继续购买？", "取消", "继续购买")
        dialog.setFocusButtonColor(false)
        dialog.setOnMessageClickListener(object : MessageXPopup.MessageClickListener {
            override fun onSubmit() {
                if (mIsStartFromGuide) {
                    startPay(
                        payType,
                        vipPackageBean!!.id,
                        vipPackageBean!!.grade,
                        vipPackageBean!!.extended_text?.equity_code_id,
                        vipPackageBean!!.subscribe_mode
                    )
                } else {
                    startPayment()
                }
            }
        })
        builder.asCustom(dialog).show()
    }

    /**
     * Leaves at once with a cancelled result, without any retain popup.
     */
    override fun onBackPressed() {
        finishPage(false)
    }

    @TraceAnnotation
    override fun onClick(view: View) {
        when (view.id) {
            R.id.page_finish -> onBackPressed()
            // A pay row tap only reloads packages. payType and the row highlight change when
            // onVipCenterLoaded receives the response.
            R.id.wx_pay_layout -> {
                if (payType != 1) {
                    mPresenter.loadVipPackages(1)
                }
            }

            R.id.ali_pay_layout -> {
                if (payType != 2) {
                    mPresenter.loadVipPackages(2)
                }
            }

            R.id.start_pay_real, R.id.start_pay -> {
                LogUtils.dTag("是否走到这里了", "1111")
                if (vipPackageBean == null) {
                    AppToast.show("请选择套餐")
                    return
                }
                // A non-subscription purchase by a user who already holds a paid subscription asks
                // for confirmation first.
                if (vipPackageBean!!.is_subscribe == 0 && mIsPaySubscribe) {
                    showAlreadyVipDialog()
                    return
                }
                LogUtils.dTag("是否走到这里了", "2222")
                // For subscriptions, modes other than 2 and 3 have no checkbox and go on directly.
                // With a checkbox, an unticked box opens the agreement popup, which ticks it and
                // continues. Either way, rule explanation 2 puts the description popup before
                // payment.
                if (vipPackageBean!!.is_subscribe == 1) {
                    if (subscribeAgreementPopup != 2 && subscribeAgreementPopup != 3) {
                        if (subscribeRuleExplain == 2) {
                            showPaymentAgreementDescPopup()
                        } else {
                            startPayment()
                        }
                    } else if (mBinding.paymentAgreementCheckbox.isSelected) {
                        if (subscribeRuleExplain == 2) {
                            showPaymentAgreementDescPopup()
                        } else {
                            startPayment()
                        }
                    } else {
                        showPaymentAgreementPopup()
                    }
                } else {
                    LogUtils.dTag("是否走到这里了", "3333")
                    startPayment()
                }
            }

            R.id.payment_agreement_desc -> showPaymentAgreementDescPopup()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is skipped in
        // test mode or when capture is allowed.
        if (!AppConfig.isTestMode() && !AppConfig.isScreenCaptureAllowed()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The page node tags events with page_name subscribe. The thread node added next is the
        // one that updateThreadTrackNode fills with parameters before each event.
        Tracker.setTrackNode(
            this,
            com.dylanc.tracker.PageTrackNode(
                this,
                AnalyticsEvents.pageParams,
                "page_name" to "subscribe"
            )
        )
        Tracker.putThreadTrackNode(this, CustomTrackNode())
        immersionBar {
            titleBar(mBinding.titleLayout)
        }
        // initView must come first, because it creates the banner and the list layout that the
        // loads started in initData fill. The cold-start popup comes last, so its button label
        // replaces the one set earlier.
        initView()
        initData()
        //进入页面弹出冷启动弹窗
        showColdStartPopup()
        LogUtils.dTag("是否走到这里了", "0000")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdowns of whichever adapter uiType selected. Clearing mainHandler ends the
        // focus-record loop.
        if (uiType == 1) {
            horizontalTwoAdapter.stopAllCountDowns()
        } else {
            horizontalAdapter.cancelCountDowns()
        }
        mainHandler.removeCallbacksAndMessages(null)
        mBinding.carouselImageRecyclerView.stop()
        mBinding.videoPlayer.release()
        buttonAnimator?.cancel()
        startPayAnimator?.cancel()
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Dark status-bar text is applied again on every resume.
        immersionBar {
            statusBarDarkFont(true)
        }
        mBinding.videoPlayer.resume()
    }
}
