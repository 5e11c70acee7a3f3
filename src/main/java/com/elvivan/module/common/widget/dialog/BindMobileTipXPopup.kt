/*
 * Shows a centered prompt that asks the user to bind a mobile number. Both buttons dismiss the
 * popup with dismissWith, and the listener hears the choice only in the callback that runs once
 * dismissal completes: true for the bind button, false for close. The listener is optional, can be
 * replaced at any time through its setter and is cleared in onDestroy.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupBindMobileTipBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 引导提示用户绑定手机号
 */
class BindMobileTipXPopup(context: Context) : CenterPopupView(context) {
    private var clickListener: BindMobileClickListener? = null
    private lateinit var binding: XpopupBindMobileTipBinding
    override fun getImplLayoutId(): Int = R.layout.xpopup_bind_mobile_tip
    override fun onCreate() {
        super.onCreate()
        binding = XpopupBindMobileTipBinding.bind(popupImplView)
        // bindMobile reports true and xpopupClose reports false.
        binding.xpopupClose.setOnClickListener {
            onCancelClick(it)
        }
        binding.bindMobile.setOnClickListener {
            onConfirmClick(it)
        }
    }
    private fun onCancelClick(view: View) {
        // The report is passed to dismissWith, so the caller hears it only once the popup is gone.
        dismissWith {
            notifyCancel()
        }
    }
    private fun onConfirmClick(view: View) {
        dismissWith {
            notifyConfirm()
        }
    }
    private fun notifyCancel() {
        clickListener?.onMobileBindResult(false)
    }
    private fun notifyConfirm() {
        clickListener?.onMobileBindResult(true)
    }

    /**
     * Passing null leaves both buttons simply dismissing, with no result reported.
     */
    fun setOnBIndMobileClickListener(listener: BindMobileClickListener?) {
        clickListener = listener
    }

    override fun getMaxHeight(): Int = 0
    override fun getMaxWidth(): Int = 0
    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener here drops the popup's reference to the caller once it is
        // destroyed.
        setOnBIndMobileClickListener(null)
    }


    interface BindMobileClickListener {
        /**
         * yes is true only for the bind button; closing reports false.
         */
        fun onMobileBindResult(yes: Boolean)
    }
}
