/*
 * Shows a centered coupon-retention popup: it fills its image, button text and agreement sentence
 * from CouponGuideHelper.retainInfo, runs a ten-minute countdown and reports the agreement
 * checkbox state to a listener. onCreate binds the layout and wires everything. onShow starts the
 * timer the first time and resumes it on later shows, while dismiss cancels it and calls onClose.
 * The checkbox's selected state is the shared value: onCheckboxClick and autoConfirm write it,
 * also copying it to AppSettings.setGoodsVisible, and onConfirmClick reads it when the pay button
 * is pressed.
 */
package com.elvivan.scan.widget.dialog

import android.content.Context
import androidx.core.os.bundleOf
import app.common.util.navigateFromView
import app.common.util.ViewAnimUtil
import app.route.ext.getColorFromView
import app.route.ext.loadWebp
import app.route.ext.setVisibleOrInvisible
import app.settings.AppSettings
import app.settings.CouponGuideHelper
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.module.common.util.timer.CountDownTimer
import com.elvivan.scan.R
import com.elvivan.scan.databinding.DialogRetainCouponBinding
import com.lxj.xpopup.core.CenterPopupView

class RetainXPopup(context: Context) : CenterPopupView(context) {
    /**
     * Set directly or through setListener; while it is null, confirm and close events reach no
     * one.
     */
    var mListener: ClothesListContract? = null
    private var binding: DialogRetainCouponBinding? = null
    /**
     * Created in onCreate, so it is null before then; onShow and dismiss use safe calls for that
     * reason.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Turned false by the first onShow, which makes every later show resume the timer instead of
     * restarting it.
     */
    var mFirstShow = true


    fun setListener(listener: ClothesListContract) {
        this.mListener = listener
    }

    interface ClothesListContract {
        fun onConfirm(agreed: Boolean)

        fun onClose()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_retain_coupon

    override fun onCreate() {
        super.onCreate()
        // Until this runs, binding is null and autoConfirm does nothing.
        binding = DialogRetainCouponBinding.bind(popupImplView)

        binding?.run {
            imgBackground.loadWebp(CouponGuideHelper.retainInfo?.guide_image)
            imgColse.setOnClickListener { onCloseClick() }

            startPay.text = CouponGuideHelper.retainInfo?.button_text

            // Posting runs the pulse on a later main-thread pass, after this creation code has
            // finished.
            txtPay.post { adjustPayButton(this) }

            // 10 * 60 * 1000 = 600000 ms, ticking every 10 ms and tied to the popup's lifecycle.
            countDownTimer = CountDownTimer(lifecycle, 10 * 60 * 1000L, 10L).apply {
                setListener(CountdownListener(this@run))
            }

            // The earlier safe calls tolerate a missing retainInfo, but this line throws if it is
            // null, so retainInfo must be set before the popup is created.
            val goodBean = CouponGuideHelper.retainInfo!!.goods_info
            // With 0 the goods agreement is listed first and the service agreement second;
            // otherwise the order is reversed. Service links always open with type 99 and goods
            // links with agreement_type.
            if (goodBean.is_service_front == 0) {
                SpanUtils.with(paymentAgreement)
                    .append("我已阅读并同意")
                    .append(goodBean.agreement_text)
                    .setClickSpan(getColorFromView(com.elvivan.module.common.R.color.c_999999), false) {
                        this@RetainXPopup.navigateFromView(
                            "/app/entrance/AgreementActivity",
                            bundleOf(
                                "type" to goodBean.agreement_type,
                                "businessId" to goodBean.id.toString(),
                                "webTitle" to goodBean.agreement_text
                            )
                        )
                    }
                    .append("和")
                    .append(goodBean.agreement_service_text)
                    .setClickSpan(getColorFromView(com.elvivan.module.common.R.color.c_999999), false) {
                        this@RetainXPopup.navigateFromView(
                            "/app/entrance/AgreementActivity",
                            bundleOf(
                                "type" to 99,
                                "businessId" to goodBean.id.toString(),
                                "webTitle" to goodBean.agreement_service_text
                            )
                        )
                    }
                    .append("，" + goodBean.description)
                    .create()
            } else {
                SpanUtils.with(paymentAgreement)
                    .append("我已阅读并同意")
                    .append(goodBean.agreement_service_text)
                    .setClickSpan(getColorFromView(com.elvivan.module.common.R.color.c_999999), false) {
                        this@RetainXPopup.navigateFromView(
                            "/app/entrance/AgreementActivity",
                            bundleOf(
                                "type" to 99,
                                "businessId" to goodBean.id.toString(),
                                "webTitle" to goodBean.agreement_service_text
                            )
                        )
                    }
                    .append("和")
                    .append(goodBean.agreement_text)
                    .setClickSpan(getColorFromView(com.elvivan.module.common.R.color.c_999999), false) {
                        this@RetainXPopup.navigateFromView(
                            "/app/entrance/AgreementActivity",
                            bundleOf(
                                "type" to goodBean.agreement_type,
                                "businessId" to goodBean.id.toString(),
                                "webTitle" to goodBean.agreement_text
                            )
                        )
                    }
                    .append("，" + goodBean.description)
                    .create()
            }

            // Starts checked only on the app's first run. The check below must come after this
            // line because it overrides it.
            paymentAgreementCheckbox.isSelected = firstRun
            viewCheckExpand.setOnClickListener {
                onCheckboxClick()
            }

            startPay.setOnClickListener {
                onConfirmClick()
            }
            if (goodBean.subscribe_agreement_popup == 2) {
                paymentAgreementCheckbox.isSelected = true
            }
        }
    }

    /**
     * Checks the box and stores true before clicking, so the listener receives onConfirm(true).
     */
    fun autoConfirm(){
        binding?.run {
            paymentAgreementCheckbox.isSelected = true
            AppSettings.setGoodsVisible(true)
            startPay.performClick()
        }
    }

    private fun DialogRetainCouponBinding.onCheckboxClick() {
        // Toggles the box and stores the new state, so the stored value follows each click.
        paymentAgreementCheckbox.isSelected = !paymentAgreementCheckbox.isSelected
        AppSettings.setGoodsVisible(paymentAgreementCheckbox.isSelected)
    }

    private fun DialogRetainCouponBinding.onConfirmClick() {
        mListener?.onConfirm(paymentAgreementCheckbox.isSelected)
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * Every dismiss, whether from the close icon or from outside code, stops the countdown and
     * notifies onClose.
     */
    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
        mListener?.onClose()
    }

    override fun onShow() {
        super.onShow()
        // The countdown starts on the first show and resumes on later ones
        if (mFirstShow) {
            countDownTimer?.start()
            mFirstShow = false
        } else {
            countDownTimer?.resume()
        }
    }

    override fun getMaxWidth(): Int = 0
    override fun getMaxHeight(): Int = 0

    private class CountdownListener(val binding: DialogRetainCouponBinding) : CountDownTimer.Listener {

        /**
         * mTime is the remaining milliseconds. For example, 125430 gives 430 ms, 125 s % 60 = 5
         * and minute 2, shown as 02:05:43, where the last field is hundredths (430 / 10).
         */
        override fun onTick(mTime: Long) {
            val millisecond: Long = mTime % 1000
            val second = mTime / 1000 % 60
            val minute = mTime / 1000 / 60 % 60
            val hour = mTime / 1000 / 60 / 60 % 24
            val minute_str = if (minute < 10)
                "0$minute"
            else
                minute.toString()
            val second_str = if (second < 10)
                "0$second"
            else
                second.toString()
            val millisecond_str = if (millisecond / 10 < 10)
                "0" + (millisecond / 10)
            else
                "${millisecond / 10}"
            binding.txtCountdown.text = "倒计时 $minute_str:$second_str:$millisecond_str"
        }

        override fun onFinish() {
            // Invisible rather than gone, so the layout keeps the text's space.
            binding.txtCountdown.setVisibleOrInvisible(false)
        }

    }

    companion object {

        /**
         * Read from AppSettings on each access, not cached.
         */
        private val firstRun: Boolean
            get() = AppSettings.isFirstRun()


        private fun adjustPayButton(binding: DialogRetainCouponBinding) {
            binding.run {
                ViewAnimUtil.startPulse(txtPay)
            }
        }
    }
}
