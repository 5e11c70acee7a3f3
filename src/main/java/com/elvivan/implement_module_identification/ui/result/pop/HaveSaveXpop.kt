/*
 * A centered popup offering two choices, forwarding taps on its yes and no text views to a
 * listener supplied by the caller. getImplLayoutId names the layout the popup library inflates,
 * and onCreate binds that inflated view and wires the clicks. setListener can be called any time
 * before a tap; a tap with no listener set does nothing.
 */
package com.elvivan.implement_module_identification.ui.result.pop

import android.content.Context
import aspect.TraceAnnotation
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.databinding.XpopLayoutSaveBinding
import com.lxj.xpopup.core.CenterPopupView

class HaveSaveXpop(context: Context) : CenterPopupView(context) {

    private var listener: PopResultListener? = null

    private var binding: XpopLayoutSaveBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_layout_save
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is only available after super.onCreate has inflated the layout, so binding
        // has to come after that call.
        binding = XpopLayoutSaveBinding.bind(popupImplView)
        binding!!.noText.setOnClickListener {
            popOnNo()
        }
        binding!!.yesText.setOnClickListener {
            popOnYes()
        }
    }

    fun setListener(listener: PopResultListener) {
        this.listener = listener
    }

    @TraceAnnotation
    private fun popOnYes() {
        listener?.onYes()
    }

    @TraceAnnotation
    private fun popOnNo() {
        listener?.onNo()
    }

    override fun onDismiss() {
        super.onDismiss()
    }
    override fun dismissWith(runnable: Runnable?) {
        super.dismissWith(runnable)
    }


    /**
     * onYes runs for yesText, onNo for noText.
     */
    interface PopResultListener {
        fun onYes()
        fun onNo()
    }
}
