/*
 * Shows a bottom-sheet coupon offer built from the guide held by CouponGuideHelper. It loads the
 * guide's images, button text and agreement links, and runs a countdown that closes the sheet when
 * it reaches zero. onCreate does all the binding and stores the view binding, so autoSelectAndPay
 * can later tick the agreement box and click pay. Tapping pay only reports the checkbox state to
 * the CouponActionListener. Each path that closes the sheet goes through dismiss, which then calls
 * onClose.
 */
package com.elvivan.scan.widget.dialog

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.module.common.bean.CouponGuideBean
import com.elvivan.module.common.util.timer.CountDownTimer
import com.elvivan.scan.R
import com.elvivan.scan.databinding.DialogBottomCouponBinding
import com.lxj.xpopup.core.BottomPopupView
import app.route.ext.getColorFromView
import app.route.ext.loadWebp
import app.settings.AppSettings
import app.settings.CouponGuideHelper
import app.common.util.navigateFromView
import app.common.util.ViewAnimUtil

class BottomCouponXPopup(context: Context) : BottomPopupView(context) {

    /**
     * There is a single listener slot. mListener and setListener both read or replace it, so
     * whichever is set last wins.
     */
    private var listener: CouponActionListener? = null

    interface CouponActionListener {
        fun onAgreementChecked(checked: Boolean)
        fun onClose()
    }

    var mListener: CouponActionListener?
        get() = listener
        set(value) {
            listener = value
        }

    fun setListener(listener: CouponActionListener) {
        this.listener = listener
    }

    var couponBean: CouponGuideBean? = null
    /**
     * Stays null until onCreate binds the inflated view, and autoSelectAndPay does nothing while
     * it is null.
     */
    private var binding: DialogBottomCouponBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_coupon

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    /**
     * The close button, the countdown's end and any outside dismissal all pass through here, so
     * onClose is reported after each of them.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onClose()
    }

    override fun onCreate() {
        super.onCreate()
        couponBean = CouponGuideHelper.couponGuide
        binding = DialogBottomCouponBinding.bind(popupImplView)

        // These locals shadow the fields. If no guide is cached, the sheet keeps its bare layout
        // with no timer, text or click handlers.
        val couponBean = couponBean ?: return
        val binding = binding ?: return

        binding.imgBackground.loadWebp(couponBean.guide_info.guide_image)
        binding.imageTips.loadWebp(couponBean.guide_info.guide_price_tip)

        AppSettings.setCacheLimit(AppSettings.getCacheTtl() + 1)
        AppSettings.setServerTimestamp(System.currentTimeMillis())

        //倒计时
        val end = couponBean.countdown * 60 * 1000L
        // countdown is given in minutes, so a value of 90 becomes 5,400,000 ms. The timer is bound
        // to the popup's lifecycle.
        val timer = CountDownTimer(lifecycle,end, 10).apply {
            setListener(object : CountDownTimer.Listener {
                // Worked example for 5,400,000 ms: total is 5400 s, sec is 0, min is 90 % 60 = 30
                // and hour is 1, so the display reads 01:30:00. Hours wrap at 24.
                override fun onTick(millis: Long) {
                    val total = millis / 1000
                    val sec = total % 60
                    val min = total / 60 % 60
                    val hour = total / 3600 % 24

                    binding.hourText.text = if (hour < 10) "0$hour" else hour.toString()
                    binding.minuteText.text = if (min < 10) "0$min" else min.toString()
                    binding.secondText.text = if (sec < 10) "0$sec" else sec.toString()
                }

                // Resets the stored server timestamp to -1 before the sheet closes itself.
                override fun onFinish() {
                    AppSettings.setServerTimestamp(-1)
                    dismiss()
                }
            })
        }
        timer.start()

        //按钮文案
        binding.payButton.text = couponBean.guide_info.goods_info.button_text.ifEmpty { "确认开通" }
        //按钮动效
        binding.txtPay.post {
            // Posted to the view's message queue, so the pulse starts after the current setup pass
            // has finished.
            flashPayButton(binding)
        }

        // The share-member flag starts from whether the package's subscribe_agreement_popup equals
        // 2, before the user touches the checkbox.
        AppSettings.setShareMember(CouponGuideHelper.couponGuide!!.guide_info.goods_info.subscribe_agreement_popup == 2)
        //支付
        binding.txtPay.setOnClickListener { listener?.onAgreementChecked(binding.agreementCheck.isSelected) }
        //关闭
        binding.closeButton.setOnClickListener { dismiss() }
        //套餐协议
        val goodBean = CouponGuideHelper.couponGuide!!.guide_info.goods_info
        val color = getColorFromView(com.elvivan.module.common.R.color.c_999999)
        // When is_service_front is 0, the package agreement comes first and the service agreement
        // second; any other value swaps them. Both links open the same agreement route and pass
        // the package id as a string. The package link sends its own agreement_type, while the
        // service link sends type 99.
        if (goodBean.is_service_front == 0) {
            SpanUtils.with(binding.agreementText)
                .append("我已阅读并同意")
                .append(goodBean.agreement_text)
                .setClickSpan(color, true) {
                    // 跳转到用户协议页面
                    Bundle().apply {
                        putInt("type", goodBean.agreement_type)
                        putString("businessId", goodBean.id.toString())
                        putString("webTitle", goodBean.agreement_text)
                    }.let { bundle ->
                        navigateFromView(
                            "/app/entrance/AgreementActivity",
                            bundle
                        )
                    }
                }
                .append("和")
                .append(goodBean.agreement_service_text)
                .setClickSpan(color, true) {
                    // 跳转到服务协议页面
                    Bundle().apply {
                        putInt("type", 99)
                        putString("businessId", goodBean.id.toString())
                        putString("webTitle", goodBean.agreement_service_text)
                    }.let { bundle ->
                        navigateFromView(
                            "/app/entrance/AgreementActivity",
                            bundle,
                        )
                    }
                }
                .create()
        } else {
            SpanUtils.with(binding.agreementText)
                .append("我已阅读并同意")
                .append(goodBean.agreement_service_text)
                .setClickSpan(color, true) {
                    // 跳转到服务协议页面
                    Bundle().apply {
                        putInt("type", 99)
                        putString("businessId", goodBean.id.toString())
                        putString("webTitle", goodBean.agreement_service_text)
                    }.let { bundle ->
                        navigateFromView(
                            "/app/entrance/AgreementActivity",
                            bundle,
                        )
                    }
                }
                .append("和")
                .append(goodBean.agreement_text)
                .setClickSpan(color, true) {
                    Bundle().apply {
                        putInt("type", goodBean.agreement_type)
                        putString("businessId", goodBean.id.toString())
                        putString("webTitle", goodBean.agreement_text)
                    }.let { bundle ->
                        navigateFromView(
                            "/app/entrance/AgreementActivity",
                            bundle,
                        )
                    }
                }
                .create()
        }
        // The checkbox starts from the stored agreement acceptance. Each toggle flips it and saves
        // the new state as the share-member flag.
        binding.agreementCheck.isSelected = AppSettings.isAgreementAccepted()
        binding.agreementToggle.setOnClickListener {
            binding.agreementCheck.isSelected = !binding.agreementCheck.isSelected
            AppSettings.setShareMember(binding.agreementCheck.isSelected)
        }
    }

    private fun flashPayButton(binding: DialogBottomCouponBinding) {
        ViewAnimUtil.startSlowPulse(binding.txtPay)
    }

    /**
     * Call this only after onCreate. It forces the box on and the flag to true, then clicks pay,
     * so the listener receives onAgreementChecked(true).
     */
    fun autoSelectAndPay() {
        val binding = binding ?: return
        binding.agreementCheck.isSelected = true
        AppSettings.setShareMember(true)
        binding.txtPay.performClick()
    }
}
