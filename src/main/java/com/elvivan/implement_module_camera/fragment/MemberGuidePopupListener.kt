package com.elvivan.implement_module_camera.fragment

import com.lxj.xpopup.core.BasePopupView
import ll1Iliii1IIilIi.i1lI1l1II1lII1ii

/**
 * 计数会员引导弹窗回调，设置当前计数对象
 */
class MemberGuidePopupListener(private val fragment: CameraFragment) :
    i1lI1l1II1lII1ii() {
    override fun lliiiil1i1(popupView: BasePopupView?) {
        // Assumes countNumBean was set before the popup was shown, otherwise this throws.
        CameraFragment.getFragmentMemberGuide(fragment).setData(fragment.countNumBean!!)
    }
}
