/*
 * Full-screen guide that steps through three pictures on taps anywhere on its root view: first the
 * left-scroll hint, then the up-scroll hint, then the singing picture, and the next tap dismisses
 * it. The visibility of these views is the only state of the sequence, and the optional show
 * listener fires when the singing picture appears.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import androidx.core.view.isVisible
import app.shared.image.getViewDimensionPixelSize as getDimenPixelSizeFromView
import app.settings.StatusBarMarginHelper
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupChangeFaceScrollGuideBinding
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 换脸区域滑动指导弹窗
 * @param context 上下文
 */
class ChangeFaceScrollGuideXPopup(context: Context) : FullScreenPopupView(context) {

    private var binding: XpopupChangeFaceScrollGuideBinding? = null

    private var showListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_change_face_scroll_guide

    override fun onCreate() {
        super.onCreate()
        val binding = XpopupChangeFaceScrollGuideBinding.bind(popupImplView)
        this.binding = binding
        // Offsets the singing picture by the status-bar margin, using a dimension resolved against
        // this view.
        StatusBarMarginHelper.applyStatusBarMarginOffset(
            context,
            binding.guidePictureSinging,
            getDimenPixelSizeFromView(this, me.charity.core.R.dimen.dp_m_10)
        )
        // If neither hint is visible when the first tap arrives, the popup dismisses at once
        // without firing the listener.
        binding.root.setOnClickListener {
            if (binding.guideScrollLeft.isVisible) {
                // 图片1 → 图片2
                binding.guideScrollLeft.isVisible = false
                binding.guideScrollUp.isVisible = true
            } else if (binding.guideScrollUp.isVisible) {
                // 图片2 → 图片3
                binding.guideScrollUp.isVisible = false
                binding.guidePictureSinging.isVisible = true
                showListener?.invoke()
            } else {
                // 图片3 → 消失
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        showListener = null
    }

    fun setOnPictureSingingShowListener(listener: (() -> Unit)? = null) {
        showListener = listener
    }
}
