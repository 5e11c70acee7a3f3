/*
 * A centered popup that shows a Lottie loading animation while it is open. onCreate binds the
 * inflated layout and starts the animation, and onDismiss cancels it so it stops once the popup
 * closes.
 */
package com.elvivan.implement_module_identification.ui.result.pop

import android.content.Context
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.databinding.XpopLayoutLoadingBinding
import com.lxj.xpopup.core.CenterPopupView

class PopLoadingXpop(context: Context) : CenterPopupView(context) {
    private var binding: XpopLayoutLoadingBinding? = null

    override fun getImplLayoutId(): Int = R.layout.xpop_layout_loading

    override fun onCreate() {
        super.onCreate()
        binding = XpopLayoutLoadingBinding.bind(popupImplView)
        binding?.lottieLoading?.playAnimation()
    }

    override fun onDismiss() {
        super.onDismiss()
        // binding is not cleared here, so a later playAnimation call still reaches the same view.
        binding?.lottieLoading?.cancelAnimation()

    }

    /**
     * Does nothing while binding is still null, that is before onCreate has run.
     */
    fun playAnimation() {
        binding?.lottieLoading?.playAnimation()
    }

    override fun dismissWith(runnable: Runnable?) {
        super.dismissWith(runnable)
    }

}
