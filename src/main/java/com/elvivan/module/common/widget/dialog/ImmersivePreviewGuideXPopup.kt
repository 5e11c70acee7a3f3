/*
 * Full-screen guide overlay that binds its layout in onCreate and dismisses itself when the user
 * taps anywhere on the root view.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupImmersivePreviewGuideBinding
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 *  沉浸式预览引导弹窗
 */
class ImmersivePreviewGuideXPopup(context: Context) : FullScreenPopupView(context) {

    private var binding: XpopupImmersivePreviewGuideBinding? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_immersive_preview_guide

    override fun onCreate() {
        super.onCreate()
        // The root click listener is the popup's only interaction, and the binding is kept only in
        // this field.
        binding = XpopupImmersivePreviewGuideBinding.bind(popupImplView).also { binding ->
            binding.root.setOnClickListener { dismiss() }
        }
    }

}
