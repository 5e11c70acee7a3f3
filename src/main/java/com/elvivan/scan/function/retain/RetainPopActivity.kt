/*
 * Shows a retention offer in a transparent popup as soon as the screen is created, then turns the
 * user's choice into a payment or an exit. Declining swaps the offer for a bottom purchase sheet,
 * and dismissing that sheet brings the offer back. The hasRetained flag tells the offer's close
 * handler whether to end the screen. Payments go through the presenter, which reports back through
 * the RetainView callbacks; three of the four finish the screen with RESULT_OK.
 */
package com.elvivan.scan.function.retain

import android.app.Activity
import android.os.Bundle
import app.analytics.EventTracker
import app.settings.CouponGuideHelper
import app.settings.PopupHelper
import app.settings.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.scan.databinding.ActivityCouponBinding
import com.elvivan.scan.widget.dialog.BottomProXPopup
import com.elvivan.scan.widget.dialog.RetainXPopup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/entrance/RetainPopActivity")
class RetainPopActivity : Hilt_RetainPopActivity<ActivityCouponBinding, RetainCallbacks.RetainView, RetainPopPresenter>(), RetainCallbacks.RetainView {

    // 是否已从挽留弹窗转到底部购买弹窗
    private var hasRetained = false

    /**
     * Built on first use from the current retain info. Inside apply, this is the sheet itself, so
     * the listener receives the sheet as its popup.
     */
    private val bottomPopup by lazy {
        val retainInfo = CouponGuideHelper.retainInfo
        BottomProXPopup(
            this, retainInfo?.goods_info,
            "立即解锁",
            "同意并继续",
        ).apply {
            setListener(BottomPopListener(this, this@RetainPopActivity))
        }
    }

    /**
     * Created once and reused: onCreate shows it, and each dismissal of the bottom sheet shows the
     * same instance again.
     */
    private val retainPopup by lazy {
        RetainXPopup(this).apply {
            setListener(RetainPopListener(this@RetainPopActivity, this))
        }
    }

    private class RetainPopListener(val activity: RetainPopActivity, val popup: RetainXPopup) : RetainXPopup.ClothesListContract {
        override fun onConfirm(flag: Boolean) {
            // A true flag starts payment right away with type 0. False replaces the offer with the
            // bottom sheet instead.
            if (flag) {
                EventTracker.trackEvent(activity, "Return..button.click")
                activity.startPayment(0)
            } else {
                // Set before dismissing so that this listener's onClose sees true and does not
                // finish the activity.
                activity.hasRetained = true
                activity.showBottomPopup()
                popup.dismiss()
            }
        }

        override fun onClose() {
            // 未转到底部弹窗时，关闭页面并返回 RESULT_OK
            if (!activity.hasRetained) {
                // Posted on the binding's root view, so it runs 500 ms later on the UI thread, and
                // the screen exits with no transition animation.
                activity.binding.root.postDelayed({
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                }, 500)
            }
        }
    }

    private class BottomPopListener(val popup: BottomProXPopup, val activity: RetainPopActivity) : BottomProXPopup.ActionListener {
        override fun click() {
            popup.dismiss()
            // The offer popup's autoConfirm runs 300 ms after the sheet is dismissed.
            activity.binding.root.postDelayed({
                activity.retainPopup.autoConfirm()
            }, 300)
        }

        override fun onDismiss() {
            // Clearing the flag lets the reshown offer's onClose finish the screen again.
            activity.hasRetained = false
            PopupHelper.showTransparentPopup(activity, activity.retainPopup)
        }
    }

    override fun shouldShowTitleBar(): Boolean = false

    /**
     * Only records the event. The screen stays open here, unlike in the other three callbacks.
     */
    override fun onRetainAccepted() {
        EventTracker.trackEvent(this, "Return.order", mapOf("source" to "success"))
    }

    override fun onRetainDeclined() {
        EventTracker.trackEvent(this, "Return.order", mapOf("source" to "off"))
        finishRetain()
    }

    override fun onLiftupDeclined() {
        EventTracker.trackEvent(this, "Return.button.Liftup", mapOf("source" to "off"))
        finishRetain()
    }

    override fun onLiftupAccepted(goods_type: Int) {
        EventTracker.trackEvent(this, "Return.button.Liftup", mapOf("source" to "success"))
        finishRetain()
        ToastHelper.showToast("开通成功")
        retainPopup.dismiss()
    }

    /** The payment has its outcome: the offer closes with RESULT_OK, as when it is closed. */
    private fun finishRetain() {
        hideLoading()
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(0, 0)
    }

    fun showBottomPopup() {
        PopupHelper.showPopupBlackBg(this, bottomPopup)
    }

    fun startPayment(type: Int) {
        // Both !! reads throw if retainInfo is null, so it must be set before payment starts. Any
        // pay_way other than "ali", null included, goes to payByOther.
        val payWay = CouponGuideHelper.retainInfo!!.pay_way
        val goodsId: Long = CouponGuideHelper.retainInfo!!.goods_id.toLong()
        if (payWay == "ali") {
            // The amount is always 0L and the source is "Return"; type is passed on as goods_type.
            presenter.payByAli(goodsId, 0L, "Return", type)
        } else {
            presenter.payByOther(goodsId, 0L, "Return", type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        PopupHelper.showTransparentPopup(this, retainPopup)
    }
}
