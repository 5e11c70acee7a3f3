/*
 * Redeems an equity code that comes from one of three sources: the route extras at creation, a
 * later intent, or the input field. Each source goes to the presenter's exchangeEquityCode
 * together with mPushChannel. When the view receives equity details through showEquityInfo, it
 * opens a popup whose confirm action closes the screen, returns a result or navigates to the VIP
 * center. Push channel "3" is special: VIP users get a toast instead of an exchange, and the popup
 * action depends on mPushExtraParam.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import app.collection.presenter.EquityCodeCenterPresenter
import app.analytics.EventTracker
import mvp.contracts.EquityCodeCenterContract
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.Tracker
import com.elvivan.export_module_function.bean.EquityInfoBean
import com.elvivan.implement_module_function.databinding.ActivityEquityCodeCenterBinding
import com.elvivan.implement_module_function.widget.dialog.OpenEquityXPopup
import app.settings.AppSettings
import app.analytics2.AnalyticsEvents
import app.common.util.navigateActivityAndFinish
import aspect.TraceAnnotation
import androidx.annotation.Keep
import toast.ToastUtils2
import java.math.BigDecimal
import com.lxj.xpopup.XPopup

@Keep
@Route(path = "/common/mine/EquityCodeCenterActivity")
class EquityCodeCenterActivity : Hilt_EquityCodeCenterActivity<ActivityEquityCodeCenterBinding, EquityCodeCenterContract.View, EquityCodeCenterPresenter>(),
    EquityCodeCenterContract.View {

    @Autowired(name = "equityCode")
    @JvmField
    var mEquityCode: String? = null

    /** 推送渠道（无渠道为空） */
    @Autowired(name = "pushChannel")
    @JvmField
    var mPushChannel: String? = null

    /** 推送额外参数（无渠道为空） */
    @Autowired(name = "pushExtraParam")
    @JvmField
    var mPushExtraParam: String? = null

    /** 推送额外参数1（无渠道为空） */
    @Autowired(name = "pushExtraParam1")
    @JvmField
    var mPushExtraParam1: String? = null

    /**
     * Only mEquityCode is replaced here. The push channel and extra params keep the values from
     * the first launch. A null intent, or a missing or empty code, returns without any action.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return

        mEquityCode = intent.getStringExtra("equityCode")
        if (mEquityCode.isNullOrEmpty()) return

        // Same channel "3" check as in onCreate. A VIP user on that channel only sees a toast, and
        // no exchange request is sent.
        if (AppSettings.isVip && mPushChannel == "3") {
            ToastUtils2.show("当前活动已经结束了哟~")
        } else {
            mPresenter.exchangeEquityCode(mEquityCode!!, mPushChannel)
        }
    }

    /**
     * Opens the VIP center with orderFrom "mine" through navigateActivityAndFinish.
     */
    fun startVIPCenterActivity() {
        navigateActivityAndFinish(
            "/common/mine/VipCenterActivity", bundleOf("orderFrom" to "mine"), true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is added only when both screenshots and screen recording are disallowed. If
        // either one is allowed, the window stays capturable.
        if (!AppSettings.isScreenshotAllowed() && !AppSettings.isScreenRecordAllowed()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        EventTracker.trackEvent(this, "Unload.detainment.unpack", null)
        Tracker.setTrackNode(
            this, com.dylanc.tracker.PageTrackNode(
                this, AnalyticsEvents.pageParams, "page_name" to "equity_code"
            )
        )
        setTitleName("权益码")

        // Taps on openEquity are routed to onClick.
        setClickListeners(mBinding.openEquity)

        // A code that arrived with the route is exchanged at once, without waiting for the user.
        if (!mEquityCode.isNullOrEmpty()) {
            if (AppSettings.isVip && mPushChannel == "3") {
                ToastUtils2.show("当前活动已经结束了哟~")
            } else {
                mPresenter.exchangeEquityCode(mEquityCode!!, mPushChannel)
            }
        }
    }

    @TraceAnnotation
    override fun onClick
    /**
     * @return void
     * @Description: 激活权益码
     */
                (v: View) {
        // An empty or null input shows a toast asking for a code and sends nothing.
        val equityCode = mBinding.equityInput.text
        if (equityCode.isNullOrEmpty()) {
            ToastUtils2.show("请输入权益码")
            return
        }

        // The text is sent as typed, with no trimming, so surrounding spaces reach the presenter.
        mPresenter.exchangeEquityCode(mBinding.equityInput.text.toString(), mPushChannel)
    }

    override fun showEquityInfo(equityInfoBean: EquityInfoBean) {
        // For channel "3", the user status is updated with mPushExtraParam1 before the popup is
        // shown.
        if (!mPushChannel.isNullOrEmpty() && mPushChannel == "3") {
            mPresenter.updateUserStatus(mPushExtraParam1)
        }
        val popup = OpenEquityXPopup(this)
        popup.equityInfo = equityInfoBean
        popup.onEquityClickListener = OpenEquityXPopup.OnEquityClickListener {
            when {
                !mPushChannel.isNullOrEmpty() && mPushChannel == "3" -> {
                    // 1：关闭页面，2：返回结果并关闭页面，其它：跳到会员充值页面
                    when (mPushExtraParam) {
                        "1" -> finish()
                        "2" -> {
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }
                        else -> startVIPCenterActivity()
                    }
                }
                // Any discount sends the user to the VIP center. For example, discount_rate 0 with
                // discount_price 9.90 gives compareTo 1 and takes this branch. With a null
                // discount_price, the comparison is null, so a zero rate falls through to else.
                equityInfoBean.discount_rate > 0 || equityInfoBean.discount_price?.compareTo(BigDecimal.ZERO) == 1 -> {
                    startVIPCenterActivity()
                }
                else -> {
                    // Neither channel "3" nor any discount applies: the toast says the claim
                    // succeeded, and the screen closes.
                    ToastUtils2.show("领取成功")
                    finish()
                }
            }
        }
        // The popup has a black navigation bar and is destroyed on dismiss, so each call builds a
        // fresh one.
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }
}
