/*
 * Shows a bottom-sliding XPopup panel from pop_explain_app, whose only wiring is a close image
 * that dismisses it.
 */
package com.elvivan.implement_module_function.document_change.other

import android.content.Context
import android.view.View
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.PopExplainAppBinding
import com.lxj.xpopup.core.BottomPopupView

class ExplainAppPop(context: Context) : BottomPopupView(context) {
    private var binding: PopExplainAppBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_explain_app
    }


    override fun onCreate() {
        super.onCreate()
        // popupImplView is usable only after super.onCreate, so binding stays null until here.
        binding = PopExplainAppBinding.bind(popupImplView)
        binding?.imgClose?.setOnClickListener(this::onCloseClick)
    }
    private fun onCloseClick(v: View) {
        dismiss()
    }
}
