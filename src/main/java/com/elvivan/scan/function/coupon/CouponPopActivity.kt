/*
 * Routed through ARouter, this activity reads the index and orderFrom extras and shows one of
 * three purchase popups. Index 1 shows the bottom coupon popup and can fall back to the pro popup.
 * Index 2 shows a centred popup and closes the page when it is dismissed. Index 3 either orders at
 * once, when the agreement is already accepted, or shows the pro popup first. Every order goes
 * through createOrder, and the presenter answers with onMembershipUpdated or onPayFailed. The
 * closeOnBack flag links the coupon popup's two callbacks, deciding whether a close reopens the
 * pro popup or finishes the page.
 */
package com.elvivan.scan.function.coupon

import app.analytics.EventTracker
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.scan.databinding.ActivityCouponBinding
import com.elvivan.scan.widget.dialog.BottomCouponXPopup
import com.elvivan.scan.widget.dialog.BottomProXPopup
import com.elvivan.scan.widget.dialog.CenterCouponXPopup
import dagger.hilt.android.AndroidEntryPoint
import app.settings.AppSettings
import app.settings.CouponGuideHelper
import app.settings.PopupHelper
import app.settings.ToastHelper

/**
 * @action: 优惠券弹窗页
 */
@AndroidEntryPoint
@Route(path = "/app/entrance/CouponPopActivity")
class CouponPopActivity :
    Hilt_CouponPopActivity<ActivityCouponBinding, CouponPopContract.View, CouponPopPresenter>(),
    CouponPopContract.View {

    /** 弹窗类型：1、2、3 */
    @Autowired(name = "index")
    @JvmField
    var index = 1

    /** 额外参数：orderFrom 订单 */
    @Autowired(name = "orderFrom")
    @JvmField
    var orderFrom = -1

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    /**
     * Only index 3 closes the page on failure, and only while the pro popup's agreement box is
     * unchecked; in every other case the page stays open so the user can try again. Reading
     * proPopup here builds it if it did not exist yet.
     */
    override fun onPayFailed() {
        hideLoading()
        if (index == 3) {
            if (!proPopup.isAgreementChecked) {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化沉浸式
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        // The marketing text depends on orderFrom: for example, orderFrom 7 stores "Topdf", and
        // the default of -1 falls through to "Scan".
        if (index == 1) {
            AppSettings.setMarketingText(
                when (orderFrom) {
                    6 -> {
                        "Toword"
                    }

                    7 -> {
                        "Topdf"
                    }

                    8 -> {
                        "Toexecl"
                    }

                    0 -> {
                        "homework"
                    }

                    else -> {
                        "Scan"
                    }
                }
            )

            EventTracker.trackEvent(
                this@CouponPopActivity,
                "NewuserFirstpopup.open.show",
                mapOf("source" to AppSettings.appVersionName2)
            )
            // The coupon popup opens first. The pro popup listener set below is only used after
            // the coupon popup's onClose reopens the pro popup.
            PopupHelper.showPopupBlackBg(this@CouponPopActivity, couponPopup)

            // Confirming in the pro popup hands payment back to the coupon popup through
            // autoSelectAndPay, and dismissing the pro popup shows the coupon popup again.
            proPopup.setListener(object : BottomProXPopup.ActionListener {
                override fun click() {
                    proPopup.dismiss()
                    couponPopup.autoSelectAndPay()
                }

                override fun onDismiss() {
                    PopupHelper.showPopupBlackBg(this@CouponPopActivity, couponPopup)
                }
            })
        } else if (index == 2) {
            PopupHelper.showPopupBlackBg(this@CouponPopActivity, centerPopup)
        } else if (index == 3) {
            EventTracker.trackEvent(
                this@CouponPopActivity,
                "NewuserFirstEntrance.button.click",
                mapOf("source" to AppSettings.appVersionName2)
            )
            // An accepted agreement skips the popup entirely and orders with recordType 1.
            if (AppSettings.isAgreementAccepted()) {
                EventTracker.trackEvent(
                    this@CouponPopActivity,
                    "NewuserFirstEntrance.button.Liftup",
                    mapOf("source" to AppSettings.appVersionName2)
                )
                EventTracker.trackEvent(
                    this@CouponPopActivity,
                    "NewuserFirstEntrance.order",
                    mapOf("source" to AppSettings.appVersionName2)
                )
                createOrder(1)
            } else {
                PopupHelper.showPopupBlackBg(this@CouponPopActivity, proPopup)
                // In this branch, dismissing the pro popup ends the page with no transition.
                proPopup.setListener(object : BottomProXPopup.ActionListener {
                    override fun click() {
                        // The share-member setting is stored before the order is created, so it
                        // stays set even if the payment later fails.
                        AppSettings.setShareMember(true)
                        EventTracker.trackEvent(
                            this@CouponPopActivity,
                            "NewuserFirstEntrance.button.Liftup",
                            mapOf("source" to AppSettings.appVersionName2)
                        )
                        EventTracker.trackEvent(
                            this@CouponPopActivity,
                            "NewuserFirstEntrance.order",
                            mapOf("source" to AppSettings.appVersionName2)
                        )
                        createOrder(1)
                    }

                    override fun onDismiss() {
                        finish()
                        overridePendingTransition(0, 0)
                    }
                })
            }
        }
    }

    /**
     * Set to true when the agreement box is unchecked, so that the next onClose shows the pro
     * popup instead of finishing. It is reset after that one use.
     */
    var closeOnBack = false

    /**
     * recordType 0 marks an order from the coupon popup and any other value marks one from the
     * entrance. It chooses extendedPar here and the event name in onMembershipUpdated.
     */
    fun createOrder(recordType: Int) {
        var extendedPar = if (recordType == 0) {
            "NewuserFirstpopup"
        } else {
            "NewuserFirstEntrance"
        }
        // CouponGuideHelper.couponGuide must be set before this runs, because the !! throws if it
        // is null.
        val payWays = CouponGuideHelper.couponGuide!!.guide_info.goods_info.pay_ways
        val discountId = CouponGuideHelper.couponGuide!!.guide_info.goods_info.id
        // Alipay is chosen whenever pay_ways contains "ali"; otherwise the order goes to WeChat.
        if (payWays.contains("ali")) {
            presenter.payWithAlipay(discountId, 0, extendedPar, recordType)
        } else {
            presenter.payWithWechat(discountId, 0, extendedPar, recordType)
        }
    }


    /** 购买优惠套餐 VIP弹窗 */
    private val proPopup by lazy {
        // Built lazily from the guide's goods info, which may be null here, unlike in createOrder.
        BottomProXPopup(this, CouponGuideHelper.couponGuide?.guide_info?.goods_info)
    }

    /** 优惠弹窗 */
    private val couponPopup by lazy {
        val popup = BottomCouponXPopup(this)
        popup.setListener(object : BottomCouponXPopup.CouponActionListener {
            // Checking the box logs three events and orders with recordType 0. Unchecking it sets
            // closeOnBack and dismisses the popup, and the resulting onClose then shows the pro
            // popup.
            override fun onAgreementChecked(isChecked: Boolean) {
                if (isChecked) {
                    EventTracker.trackEvent(
                        this@CouponPopActivity,
                        "NewuserFirstpopup.button.click",
                        mapOf("source" to AppSettings.appVersionName2)
                    )
                    EventTracker.trackEvent(
                        this@CouponPopActivity,
                        "NewuserFirstpopup.button.Liftup",
                        mapOf("source" to AppSettings.appVersionName2)
                    )
                    EventTracker.trackEvent(
                        this@CouponPopActivity,
                        "NewuserFirstpopup.order",
                        mapOf("source" to AppSettings.appVersionName2)
                    )
                    createOrder(0)
                } else {
                    closeOnBack = true
                    popup.dismiss()
                }
            }

            // A close with closeOnBack unset finishes the page after 500 ms. A close with the flag
            // set clears it and opens the pro popup.
            override fun onClose() {
                LogUtils.dTag("这边的怎么回事", "0000", closeOnBack)
                if (closeOnBack) {
                    closeOnBack = false
                    PopupHelper.showPopupBlackBg(this@CouponPopActivity, proPopup)
                } else {
                    // 延时500毫秒后关闭页面
                    binding.root.postDelayed({
                        finish()
                        overridePendingTransition(0, 0)
                    }, 500)
                }
            }
        })
        popup
    }

    /** 居中优惠弹窗 */
    private val centerPopup by lazy {
        // The centred popup receives orderFrom directly. Any dismissal finishes the page after the
        // same 500 ms delay.
        val popup = CenterCouponXPopup(this, orderFrom)
        popup.setListener(object : CenterCouponXPopup.ActionListener {
            override fun onDismiss() {
                // 延时500毫秒后关闭页面
                binding.root.postDelayed({
                    finish()
                    overridePendingTransition(0, 0)
                }, 500)
            }
        })
        popup
    }

    /**
     * recordType picks which pay event is logged. After that the loading view is hidden, a success
     * toast is shown, and the page closes without animation.
     */
    override fun onMembershipUpdated(recordType: Int) {
        if (recordType == 0) {
            EventTracker.trackEvent(
                this@CouponPopActivity,
                "NewuserFirstpopup.pay",
                mapOf("source" to AppSettings.appVersionName2)
            )
        } else {
            EventTracker.trackEvent(
                this@CouponPopActivity,
                "NewuserFirstEntrance.pay",
                mapOf("source" to AppSettings.appVersionName2)
            )
        }

        hideLoading()
        ToastHelper.showToast("开通成功")
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * super is not called, so Back only dismisses the coupon popup. The page then ends through
     * that popup's onClose, after 500 ms, unless closeOnBack is set. For indexes 2 and 3 this
     * first builds the coupon popup lazily.
     */
    override fun onBackPressed() {
        couponPopup.dismiss()
    }
}
