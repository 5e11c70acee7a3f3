/*
 * Shows a centred popup that offers a discounted VIP package, with a countdown, and lets the user
 * pick WeChat or Alipay before paying. onCreate binds the layout and wires the clicks, and
 * setDiscountInfo stores the offer. Both call updateViews, which acts only once the binding and
 * the discount member both exist, so they can come in either order. onShow starts the countdown,
 * and the countdown dismisses the popup when it ends. Close and pay clicks dismiss first and only
 * then invoke the caller's callback.
 */
package com.elvivan.implement_module_function.widget.dialog

import app.route.ext.loadWebp
import app.route.ext.setGoneIf

import android.content.Context
import android.view.View

import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.XpopupVipCenterDiscountRetainBinding
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.util.timer.CountDownTimer
import com.lxj.xpopup.core.CenterPopupView

class VIPCenterDiscountRetainXPopup(context: Context) : CenterPopupView(context) {

    /**
     * Created lazily on first access in onShow; the total is 1000 * 60 * 30 = 1,800,000 ms, i.e.
     * 30 minutes.
     */
    private val eventCountDownTimer by lazy {
        CountDownTimer(lifecycle, 1000L * 60 * 30, 10L).apply {
            setListener(RetainCountDownListener(this@VIPCenterDiscountRetainXPopup))
        }
    }
    private var discountInfo: VIPDiscountInfoBean? = null
    private var binding: XpopupVipCenterDiscountRetainBinding? = null
    // 1：微信，2：支付宝
    private var payType: Int = 1 // 默认选中微信

    override fun getImplLayoutId(): Int = R.layout.xpopup_vip_center_discount_retain
    override fun getMaxWidth(): Int = 0
    override fun getMaxHeight(): Int = 0

    override fun onCreate() {
        super.onCreate()
        binding = XpopupVipCenterDiscountRetainBinding.bind(popupImplView)
        binding?.apply {
            xpopupClose.setOnClickListener { onCloseClick(it) }
            wxPayLayout.setOnClickListener { onWxPayClick(it) }
            aliPayLayout.setOnClickListener { onAliPayClick(it) }
            startPay.setOnClickListener { onStartPayViewClick(it) }
        }
        // Covers setDiscountInfo having been called before the view was bound.
        updateViews()
    }

    override fun onShow() {
        super.onShow()
        eventCountDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        setOnCloseXPopupClickListener(null)
        // Drops the caller's lambdas so the destroyed popup no longer holds them.
        setOnStartPayClickListener(null)
    }

    private var closeClickListener: (() -> Unit)? = null
    private var startPayListener: ((payType: Int, vipPackage: VIPPackageBean?) -> Unit)? = null

    fun setDiscountInfo(vipDiscountInfoBean: VIPDiscountInfoBean) {
        discountInfo = vipDiscountInfoBean
        updateViews()
    }

    fun setOnCloseXPopupClickListener(listener: (() -> Unit)? = null) {
        closeClickListener = listener
    }

    fun setOnStartPayClickListener(listener: ((payType: Int, vipPackage: VIPPackageBean?) -> Unit)? = null) {
        startPayListener = listener
    }

    private fun updateViews() {
        val binding = binding ?: return
        val member = discountInfo?.member ?: return
        // discountInfo cannot be null here because member was just read from it.
        binding.retainImage.loadWebp(discountInfo!!.image)
        // When is_subscribe is 1, both payment rows are hidden and payType becomes 2. When it is
        // 0, WeChat (1) is preselected. Any other value also yields 2.
        binding.aliPayLayout.setGoneIf(member.is_subscribe == 1)
        binding.wxPayLayout.setGoneIf(member.is_subscribe == 1)
        // 默认选中
        payType = if (member.is_subscribe == 0) 1 else 2
        updatePayTypeSelection()
    }

    private fun updatePayTypeSelection() {
        // 更新选中状态
        binding?.wxPayLayout?.isSelected = payType == 1
        binding?.aliPayLayout?.isSelected = payType == 2
    }

    private fun onCloseClick(view: View) {
        dismissWith { notifyClose() }
    }

    private fun onWxPayClick(view: View) {
        payType = 1
        updatePayTypeSelection()
    }

    private fun onAliPayClick(view: View) {
        payType = 2
        updatePayTypeSelection()
    }

    private fun onStartPayViewClick(view: View) {
        // The callback runs after the dismiss, with whichever payType was last selected.
        dismissWith { notifyStartPay() }
    }

    /**
     * 通知关闭事件
     */
    private fun notifyClose() {
        closeClickListener?.invoke()
    }

    /**
     * 通知开始支付
     */
    private fun notifyStartPay() {
        // Passes member as the package. This is null if setDiscountInfo was never called.
        startPayListener?.invoke(payType, discountInfo?.member)
    }

    private class RetainCountDownListener(private val popup: VIPCenterDiscountRetainXPopup) :
        CountDownTimer.Listener {

        override fun onTick(remainMillis: Long) {
            // 毫秒
            val mill = remainMillis % 1000 / 10
            // 秒
            var second = remainMillis / 1000
            // 分钟
            val minute = second / 60 % 60
            // 小时
            val hour = second / 60 / 60 % 24
            // 天
            val day = second / 60 / 60 / 24
            second %= 60

            popup.binding?.apply {
                // Each label is left-padded to two digits, e.g. 5 becomes "05".
                countDownMin.text = if (minute < 10) "0$minute" else "$minute"
                countDownSec.text = if (second < 10) "0$second" else "$second"
                countDownMillis.text = if (mill < 10) "0$mill" else "$mill"
            }
        }

        override fun onFinish() {
            // This plain dismiss does not call notifyClose, so the close callback is not told when
            // the countdown expires.
            popup.dismiss()
        }
    }
}
