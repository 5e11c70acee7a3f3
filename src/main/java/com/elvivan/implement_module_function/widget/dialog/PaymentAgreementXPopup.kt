/*
 * Shows a bottom sheet whose tip text holds two clickable agreement links built from a
 * VIPPackageBean, with a close button and a pulsing start button. setBean must be called before
 * the popup is created, because onCreate and every link handler read packageBean with !! and would
 * throw otherwise. Each link logs the same tracking event and routes to the agreement screen with
 * a type, the package id as a string, and the link text as the title. Tapping start dismisses the
 * popup and then runs the registered listener. onDestroy clears that listener and cancels the
 * pulse.
 */
package com.elvivan.implement_module_function.widget.dialog

import app.analytics.EventTracker
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.XpopupPaymentAgreementBinding
import com.elvivan.module.common.bean.VIPPackageBean
import com.lxj.xpopup.core.BottomPopupView
import com.blankj.utilcode.util.ScreenUtils
import app.route.ext.navigateFromView
import app.common.util.ViewAnimUtil

class PaymentAgreementXPopup(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.xpopup_payment_agreement

    private var packageBean: VIPPackageBean? = null

    private var binding: XpopupPaymentAgreementBinding? = null

    /**
     * Kept so onDestroy can stop the pulse started from onCreate.
     */
    private var animator: AnimatorSet? = null

    override fun getMaxWidth(): Int {
        // Caps the sheet width at the full screen width reported by ScreenUtils.
        return ScreenUtils.getScreenWidth()
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        with(XpopupPaymentAgreementBinding.bind(popupImplView)) {
            xpopupClose.setOnClickListener { onCloseClick() }
            val bean = packageBean!!
            // is_service_front decides which of the two agreement links comes first
            if (bean.is_service_front == 0) {
                // With is_service_front 0, the text reads agreement_text, then the joining text,
                // then agreement_service_text, and each link is coloured #333333 with no
                // underline.
                SpanUtils.with(tvAgreementTips)
                    .append(bean.agreement_text)
                    .setClickSpan(Color.parseColor("#333333"), false) {
                        openUserAgreement()
                    }
                    .append("和")
                    .append(bean.agreement_service_text)
                    .setClickSpan(Color.parseColor("#333333"), false) {
                        openServiceAgreementClicked()
                    }
                    .create()
            } else {
                // Any other is_service_front value reverses the order. The handlers here differ
                // only by name, so each link still opens the same screen as in the first branch.
                SpanUtils.with(tvAgreementTips)
                    .append(bean.agreement_service_text)
                    .setClickSpan(Color.parseColor("#333333"), false) {
                        openServiceAgreement()
                    }
                    .append("和")
                    .append(bean.agreement_text)
                    .setClickSpan(Color.parseColor("#333333"), false) {
                        openUserAgreementClicked()
                    }
                    .create()
            }
            startNextStep.post {
                animator = startNextStepAnimation(this)
            }
            startNextStep.setOnClickListener {
                onStartClick()
            }
            binding = this
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setOnStartNextStepClickListener(null)
        animator?.cancel()
    }

    private fun openUserAgreement() {
        EventTracker.trackEvent(context, "vipcenter.openlaw.click", null)
        val bean = packageBean!!
        // User agreement links pass the bean's agreement_type, so the screen type follows the
        // package.
        navigateFromView(
            "/app/entrance/AgreementActivity",
            bundleOf(
                "type" to bean.agreement_type,
                "businessId" to bean.id.toString(),
                "webTitle" to bean.agreement_text
            )
        )
    }


    private fun openServiceAgreement() {
        EventTracker.trackEvent(context, "vipcenter.openlaw.click", null)
        val bean = packageBean!!
        // Service links always send the fixed type 99 instead of agreement_type, with
        // agreement_service_text as the title.
        navigateFromView(
            "/app/entrance/AgreementActivity",
            bundleOf(
                "type" to 99,
                "businessId" to bean.id.toString(),
                "webTitle" to bean.agreement_service_text,
            )
        )
    }

    private fun openUserAgreementClicked() {
        EventTracker.trackEvent(context, "vipcenter.openlaw.click", null)
        val bean = packageBean!!
        navigateFromView(
            "/app/entrance/AgreementActivity",
            bundleOf("type" to bean.agreement_type, "businessId" to bean.id.toString(), "webTitle" to bean.agreement_text)
        )
    }

    private fun openServiceAgreementClicked() {
        EventTracker.trackEvent(context, "vipcenter.openlaw.click", null)
        val bean = packageBean!!
        navigateFromView(
            "/app/entrance/AgreementActivity",
            bundleOf("type" to 99, "businessId" to bean.id.toString(),"webTitle" to bean.agreement_service_text)
        )
    }

    /**
     * Only stores the bean and does not touch any view, so calling it after onCreate leaves the
     * tip text unchanged.
     */
    fun setBean(mPackageBean: VIPPackageBean) {
        packageBean = mPackageBean
    }

    private var onStartNextStepClickListener: (() -> Unit)? = null

    fun setOnStartNextStepClickListener(listener: (() -> Unit)? = null) {
        this.onStartNextStepClickListener = listener
    }

    private fun onStartClick() {
        // The listener call is handed to dismissWith, which ties it to the dismissal instead of
        // firing it straight from the click.
        dismissWith {
            invokeNextStep()
        }
    }

    private fun invokeNextStep() {
        onStartNextStepClickListener?.invoke()
    }

    private fun startNextStepAnimation(binding: XpopupPaymentAgreementBinding): AnimatorSet? {
        return ViewAnimUtil.startSlowPulse(binding.startNextStep)
    }

    private fun onCloseClick() {
        dismiss()
    }

}
