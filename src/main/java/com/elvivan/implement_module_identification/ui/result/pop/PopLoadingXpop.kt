package com.elvivan.implement_module_identification.ui.result.pop

import android.content.Context
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.databinding.XpopLayoutLoadingBinding
import com.lxj.xpopup.core.CenterPopupView

class PopLoadingXpop(context: Context) : CenterPopupView(context) {
    private var binding: XpopLayoutLoadingBinding? = null

    override fun getImplLayoutId(): Int = R.layout.xpop_layout_loading

    override fun liIIIillII1IIi1l() {
        super.liIIIillII1IIi1l()
        binding = XpopLayoutLoadingBinding.bind(popupImplView)
        // The animation starts as soon as the view is bound, without waiting for playAnimation.
        binding?.lottieLoading?.playAnimation()
    }

    override fun iiIIl11l1iIill() {
        super.iiIIl11l1iIill()
        binding?.lottieLoading?.cancelAnimation()

    }

    /**
     * Does nothing while binding is still null, that is before liIIIillII1IIi1l has run.
     */
    fun playAnimation() {
        binding?.lottieLoading?.playAnimation()
    }

    override fun dismissWith(runnable: Runnable?) {
        super.dismissWith(runnable)
    }

}
