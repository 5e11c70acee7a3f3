/*
 * Shows a bottom sheet that fills six text views from a VIPPackageBean, with a close button and a
 * pulsing start button. The package data may arrive before or after the views exist.
 * setVIPPackageInfo stores the bean, and bindPackageInfo writes it only once onCreate has set
 * binding; onCreate then binds again. Tapping start dismisses the popup and then calls the
 * listener registered through setOnStartNextStepClickListener. onDestroy drops that listener and
 * cancels the pulse.
 */
package com.elvivan.implement_module_function.widget.dialog

import android.animation.AnimatorSet
import android.content.Context
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.XpopupPaymentAgreementDescBinding
import com.elvivan.module.common.bean.VIPPackageBean
import com.lxj.xpopup.core.BottomPopupView
import app.common.util.ViewAnimUtil

class PaymentAgreementDescXPopup(context: Context) : BottomPopupView(context) {

    /**
     * Held apart from the views so it survives being set before onCreate has created binding.
     */
    private var packageBean: VIPPackageBean? = null

    private var binding: XpopupPaymentAgreementDescBinding? = null

    /**
     * Kept so onDestroy can stop the pulse started from onCreate.
     */
    private var animator: AnimatorSet? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_payment_agreement_desc

    override fun onCreate() {
        super.onCreate()
        with(XpopupPaymentAgreementDescBinding.bind(popupImplView)) {
            xpopupClose.setOnClickListener { onCloseClick() }
            // post defers the pulse to a queued message on the button instead of starting it
            // inside onCreate.
            startNextStep.post {
                animator = startNextStepAnimation(this)
            }
            startNextStep.setOnClickListener {
                onStartClick()
            }
            binding = this
            bindPackageInfo()
        }
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    private fun bindPackageInfo() {
        // Returns without touching any view when no bean is set, and binding?.run likewise skips
        // the work when onCreate has not run yet.
        val bean = packageBean ?: return
        binding?.run {
            currentTime.text = bean.current_time_format
            startOnTrial.text = bean.start_on_trial_format
            renewalRemind.text = bean.renewal_remind_format
            automaticRenewal.text = bean.automatic_renewal_format
            renewalTime.text = bean.renewal_time_format
            renewalDesc.text = bean.renewal_desc_format
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setOnStartNextStepClickListener(null)
        animator?.cancel()
    }

    fun setVIPPackageInfo(vipPackageBean: VIPPackageBean) {
        this.packageBean = vipPackageBean
        bindPackageInfo()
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

    private fun startNextStepAnimation(binding: XpopupPaymentAgreementDescBinding): AnimatorSet? {
        return ViewAnimUtil.startSlowPulse(binding.startNextStep)
    }

    private fun onCloseClick() {
        dismiss()
    }

}
