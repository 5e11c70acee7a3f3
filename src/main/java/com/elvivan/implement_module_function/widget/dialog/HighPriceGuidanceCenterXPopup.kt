/*
 * Shows a centered popup with a guidance image, a 30-minute countdown, a choice between WeChat Pay
 * and Alipay, and two pay buttons. Pay clicks are passed to a callback set by the caller, with an
 * id, a grade and the pay type. bindData stores the two beans. The view binding exists only after
 * onCreate, so onCreate loads the image again from the stored bean. The countdown starts in onShow
 * and is cancelled in onDismiss. When it runs out, the popup dismisses itself.
 */
package com.elvivan.implement_module_function.widget.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import app.common.util.ViewAnimUtil
import app.route.ext.getDimenPixelSizeFromView
import app.route.ext.loadWebp
import aspect.TraceAnnotation
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.bean.HighPriceGuidanceBean
import com.elvivan.implement_module_function.databinding.XpopupHighPriceGuidanceCenterBinding
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.util.timer.CountDownTimer
import com.lxj.xpopup.core.CenterPopupView

class HighPriceGuidanceCenterXPopup(context: Context) : CenterPopupView(context),
    View.OnClickListener {
    private var highPriceGuidance: HighPriceGuidanceBean? = null
    private var vipPackage: VIPPackageBean? = null

    // 支付方式：1=微信支付，2=支付宝
    private var selectedPayType = 1

    override fun getImplLayoutId() = R.layout.xpopup_high_price_guidance_center

    override fun getMaxWidth(): Int = 0
    override fun getMaxHeight(): Int = 0

    /**
     * Null until onCreate binds the inflated view, so every UI access goes through a null check.
     */
    private var binding: XpopupHighPriceGuidanceCenterBinding? = null

    fun bindData(highPriceGuidanceBean: HighPriceGuidanceBean, vipPackageBean: VIPPackageBean) {
        this.highPriceGuidance = highPriceGuidanceBean
        this.vipPackage = vipPackageBean

        // Does nothing if called before onCreate; onCreate then loads the same image.
        binding?.guideImage?.loadWebp(highPriceGuidanceBean.image)
    }

    /**
     * Built lazily on the first onShow and tied to the popup's lifecycle: 30 × 60 × 1000 =
     * 1,800,000 ms in total, ticking every 10 ms.
     */
    private val mEventCountDownTimer: CountDownTimer by lazy {
        CountDownTimer(
            lifecycle,
            30 * 60 * 1000L,
            10L
        ).apply {
            setListener(TimerTickListener(this@HighPriceGuidanceCenterXPopup))
        }
    }

    /**
     * Holds the popup so the timer callbacks can redraw its text and dismiss it.
     */
    private class TimerTickListener(private val popup: HighPriceGuidanceCenterXPopup) :
        CountDownTimer.Listener {
        override fun onTick(millisUntilFinished: Long) {
            // Splits the remaining time by repeated modulo and division. For example, 1,234,567 ms
            // gives millis 567, second 34 and minute 20, which is drawn as 20 | 34 | 56.
            var leftTime = millisUntilFinished
            val millis = leftTime % 1000
            leftTime /= 1000

            val second = leftTime % 60
            leftTime /= 60

            val minute = leftTime % 60
            leftTime /= 60

            val hour = leftTime % 24
            leftTime /= 24

            // Ticks that arrive while no binding exists draw nothing.
            if (popup.binding != null) {
                SpanUtils.with(popup.binding!!.countDownText)
                    .append("倒计时")
                    .appendSpace(popup.getDimenPixelSizeFromView(me.charity.core.R.dimen.dp_8))
                    .append("|")
                    .appendSpace(popup.getDimenPixelSizeFromView(me.charity.core.R.dimen.dp_8))
                    .append(if (minute < 10) "0$minute" else "$minute")
                    .appendSpace(popup.getDimenPixelSizeFromView(me.charity.core.R.dimen.dp_8))
                    .append("|")
                    .appendSpace(popup.getDimenPixelSizeFromView(me.charity.core.R.dimen.dp_8))
                    .append(if (second < 10) "0$second" else "$second")
                    .appendSpace(popup.getDimenPixelSizeFromView(me.charity.core.R.dimen.dp_8))
                    .append("|")
                    .appendSpace(popup.getDimenPixelSizeFromView(me.charity.core.R.dimen.dp_8))
                    .append(if (millis / 10 < 10) "0${millis / 10}" else "${millis / 10}")
                    .create()
            }
        }

        override fun onFinish() {
            popup.dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        mEventCountDownTimer.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the ticks once the popup is closed, so onFinish cannot fire on a dismissed popup.
        mEventCountDownTimer.cancel()
    }

    override fun onCreate() {
        super.onCreate()

        // All five clickable views share this popup as their listener, and onClick tells them
        // apart by view id.
        binding = XpopupHighPriceGuidanceCenterBinding.bind(popupImplView).apply {
            xpopupClose.setOnClickListener(this@HighPriceGuidanceCenterXPopup)
            wxPayLayout.setOnClickListener(this@HighPriceGuidanceCenterXPopup)
            aliPayLayout.setOnClickListener(this@HighPriceGuidanceCenterXPopup)
            startPayLifetimeCard.setOnClickListener(this@HighPriceGuidanceCenterXPopup)
            startPay.setOnClickListener(this@HighPriceGuidanceCenterXPopup)

            // 为永久卡支付按钮启动动画
            startPayLifetimeCard.post {
                // Posted to the view's queue, so the pulse starts after the current pass, once the
                // button is attached; the animator is kept in lifetimeCardAnimator.
                lifetimeCardAnimator = ViewAnimUtil.startPulse(startPayLifetimeCard)
            }
        }

        // 初始化支付方式选择UI
        updatePayTypeSelection()

        binding?.guideImage?.loadWebp(highPriceGuidance?.image)
    }

    private var lifetimeCardAnimator: AnimatorSet? = null

    /** 更新支付方式选中状态 */
    fun updatePayTypeSelection() {
        binding?.let {
            it.wxPayLayout.isSelected = selectedPayType == 1
            it.aliPayLayout.isSelected = selectedPayType == 2
        }
    }

    @TraceAnnotation
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.xpopup_close -> {
                dismiss()
            }
            R.id.wx_pay_layout -> {
                selectedPayType = 1
                updatePayTypeSelection()
            }
            R.id.ali_pay_layout -> {
                selectedPayType = 2
                updatePayTypeSelection()
            }
            R.id.start_pay_lifetime_card -> {
                // Passes lifelong as the id with a fixed grade of 3. bindData must have run first,
                // or the !! throws.
                startPayClickListener?.invoke(
                    highPriceGuidance!!.lifelong,
                    3,
                    selectedPayType
                )
            }
            R.id.start_pay -> {
                // Needs bindData to have run first, or the !! throws.
                val vipPackage = vipPackage!!
                startPayClickListener?.invoke(
                    vipPackage.id,
                    vipPackage.grade,
                    selectedPayType
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the caller's lambda, so the destroyed popup no longer refers to it.
        setOnStartPayClickListener(null)
    }

    /**
     * While null, the pay buttons do nothing when clicked.
     */
    private var startPayClickListener: ((id: Long, grade: Int, payType: Int) -> Unit)? = null

    /**
     * 设置确定事件回调
     * @param listener 回调 lambda（参数：id, grade, payType 1=微信 2=支付宝）
     */
    fun setOnStartPayClickListener(listener: ((id: Long, grade: Int, payType: Int) -> Unit)? = null) {
        startPayClickListener = listener
    }
}
