/*
 * Shows a bottom sheet offering a lifelong package and a regular VIP package, with a choice
 * between two payment methods. Callers supply data through setPriceData and a purchase callback
 * through setOnStartPayClickListener. onCreate binds the views, wires clicks and pulses the
 * lifelong button, and onShow starts a 30-minute countdown that dismisses the sheet when it ends.
 * Either pay button hands a package id, grade and the selected payment value to the callback.
 */
package com.elvivan.implement_module_function.widget.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import aspect.TraceAnnotation
import app.route.ext.getDimenPixelSizeFromView
import app.shared.image.loadImage
import app.common.util.ViewAnimUtil
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.bean.HighPriceGuidanceBean
import com.elvivan.implement_module_function.databinding.XpopupHighPriceGuidanceBottomBinding
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.util.timer.CountDownTimer
import com.lxj.xpopup.core.BottomPopupView

class HighPriceGuidanceBottomXPopup(context: Context) : BottomPopupView(context), View.OnClickListener {
    private var binding: XpopupHighPriceGuidanceBottomBinding? = null
    private var guidanceBean: HighPriceGuidanceBean? = null
    private var vipPackage: VIPPackageBean? = null
    private var payClickListener: ((
        /*packageId*/Long,
        /*gradeType*/Int,
        /*paymentType*/Int
    ) -> Unit)? = null
    /**
     * Starts at 1, so the first refreshSelection highlights the WeChat row.
     */
    private var selectedPlan: Int = 1// 1: wechat, 2: alipay
    private var lifetimeCardAnimator : AnimatorSet? = null
    private val mEventCountDownTimer by lazy{
        // Total duration is 30*60*1000 = 1,800,000 ms, and the timer is bound to this popup's
        // lifecycle.
        CountDownTimer(lifecycle, 30*60*1000L, 10).apply {
            setListener(object : CountDownTimer.Listener {
                override fun onTick(restTime: Long) {
                    // Example: restTime 125,430 gives mm = 430/10 = 43 hundredths, ss = 125%60 = 5
                    // and mm2 = 2, shown as 02 | 05 | 43.
                    val mm = restTime % 1000 / 10
                    val ss = restTime/1000%60
                    val mm2 = restTime/1000/60%60
                    val hh2 = restTime/1000/60/60%24
                    val dd1 = restTime/1000/60/60/24

                    // Ticks before onCreate find binding null and draw nothing.
                    binding?.let {
                        // The same 8dp gap is placed on each side of every separator.
                        val textDimension = getDimenPixelSizeFromView(me.charity.core.R.dimen.dp_8)
                        SpanUtils.with(it.countDownText)
                            .append("倒计时")
                            .appendSpace(textDimension)
                            .append("|")
                            .appendSpace(textDimension)// 分钟数
                            .append(if (mm2 < 10) "0$mm2" else "$mm2")
                            .appendSpace(textDimension)
                            .append("|")
                            .appendSpace(textDimension)// 秒数
                            .append(if (ss < 10) "0$ss" else "$ss")
                            .appendSpace(textDimension)
                            .append("|")
                            .appendSpace(textDimension)
                            .append(if (mm < 10) "0$mm" else "$mm")
                            .create()
                    }
                }

                override fun onFinish() {
                    // When the countdown reaches zero the offer closes on its own.
                    dismiss()
                }
            })
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_high_price_guidance_bottom
    }

    fun setPriceData(highPriceGuidanceBean: HighPriceGuidanceBean, vipPackageBean: VIPPackageBean) {
        this.guidanceBean = highPriceGuidanceBean
        this.vipPackage = vipPackageBean
        // Before onCreate binding is still null, so nothing loads here; onCreate loads the stored
        // image instead.
        binding?.guideImage?.loadImage(highPriceGuidanceBean.image)
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupHighPriceGuidanceBottomBinding.bind(popupImplView).apply {
            xpopupClose.setOnClickListener(this@HighPriceGuidanceBottomXPopup)
            wxPayLayout.setOnClickListener(this@HighPriceGuidanceBottomXPopup)
            aliPayLayout.setOnClickListener(this@HighPriceGuidanceBottomXPopup)
            startPayLifetimeCard.setOnClickListener(this@HighPriceGuidanceBottomXPopup)
            startPay.setOnClickListener(this@HighPriceGuidanceBottomXPopup)
            // post defers the pulse until the button has been attached and laid out.
            startPayLifetimeCard.post {
                lifetimeCardAnimator = ViewAnimUtil.startPulse(startPayLifetimeCard)
            }
        }
        // Syncs the row highlight with the default or previously chosen payment value.
        refreshSelection()
        binding?.guideImage?.loadImage(guidanceBean?.image)
    }

    override fun onShow() {
        super.onShow()
        // The lazy timer is built on the first show and started on each show.
        mEventCountDownTimer.start()
    }

    override fun getMaxHeight() = 0
    override fun getMaxWidth() = 0

    @TraceAnnotation
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.xpopup_close -> dismiss()
            R.id.wx_pay_layout -> { selectedPlan = 1; refreshSelection() }
            R.id.ali_pay_layout -> { selectedPlan = 2; refreshSelection() }
            // Sends the lifelong package id with grade 3; throws if setPriceData was never called.
            R.id.start_pay_lifetime_card -> {
                // 终身会员套餐
                payClickListener?.invoke(
                    guidanceBean!!.lifelong,
                    3,// 会员等级
                    selectedPlan)
            }
            // Throws if setPriceData was never called, because vipPackage is still null.
            R.id.start_pay -> {
                // 普通价格
                val bean = vipPackage!!
                payClickListener?.invoke(bean.id, bean.grade, selectedPlan)
            }
        }
    }

    /**
     * selectedPlan only ever holds 1 or 2, so exactly one row is marked selected.
     */
    private fun refreshSelection() {
        binding?.apply {
            wxPayLayout.isSelected = selectedPlan == 1
            aliPayLayout.isSelected = selectedPlan == 2
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback so the destroyed popup no longer holds the caller's lambda.
        setOnStartPayClickListener(null)
    }

    /**
     * Passing null, or calling with no argument, clears the callback, and pay clicks then do
     * nothing.
     */
    fun setOnStartPayClickListener(listener: ((
        /*packageId*/Long,
        /*gradeType*/Int,
        /*paymentType*/Int
    ) -> Unit)? = null) {
        payClickListener = listener
    }


}
