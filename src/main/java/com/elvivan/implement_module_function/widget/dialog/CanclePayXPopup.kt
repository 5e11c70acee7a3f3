/*
 * Centred popup that confirms cancelling a payment. The left text dismisses the popup, and the
 * right text calls ConfirmListener. rightText can be set before or after the popup is created.
 */
package com.elvivan.implement_module_function.widget.dialog

import android.content.Context
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.XpopupCancleBgBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 取消支付弹窗
 */
class CanclePayXPopup(context: Context) : CenterPopupView(context) {

    fun interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * Before onCreate, binding is null, so the value is only stored and later applied in onCreate.
     */
    var rightText: String = ""
        set(value) {
            field = value
            binding?.txtRight?.text = value
        }

    private var binding: XpopupCancleBgBinding? = null

    private var listener: ConfirmListener? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_cancle_bg

    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupCancleBgBinding.bind(popupImplView)
        binding?.txtRight?.text = rightText
        binding?.let { b ->
            b.txtLeft.setOnClickListener {
                dismiss()
            }
            // The popup does not dismiss itself on confirm, so the listener must close it if
            // needed.
            b.txtRight.setOnClickListener {
                listener?.onConfirm()
            }
        }
    }
}
