/*
 * Shows a centred popup from the xpop_ocr_loading layout. onCreate binds the layout and starts its
 * Lottie animation. The animation is cancelled when the popup dismisses, or earlier if a caller
 * invokes stopLoadingAnimation.
 */
package com.elvivan.picedit.editocr.pop

import android.content.Context
import com.elvivan.picedit.R
import com.elvivan.picedit.databinding.XpopOcrLoadingBinding
import com.lxj.xpopup.core.CenterPopupView

class PopOcrLoadingXpop(context: Context) : CenterPopupView(context) {

    /**
     * Stays null until onCreate binds popupImplView, so every access uses safe calls.
     */
    private var binding: XpopOcrLoadingBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_ocr_loading
    }

    override fun onDismiss() {
        super.onDismiss()
        binding?.lottieLoading?.cancelAnimation()
    }

    override fun dismissWith(runnable: Runnable?) {
        super.dismissWith(runnable)
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopOcrLoadingBinding.bind(popupImplView)
        binding?.lottieLoading?.playAnimation()
    }

    /**
     * Cancels the animation without dismissing the popup. It does nothing if called before
     * onCreate.
     */
    fun stopLoadingAnimation() {
        binding?.lottieLoading?.cancelAnimation()
    }
}
