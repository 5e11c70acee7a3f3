/*
 * When the member guide popup is created, hands it the current countNumBean, which must be
 * non-null or NullPointerException is thrown.
 */
package com.elvivan.implement_module_camera.fragment

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 计数会员引导弹窗回调，设置当前计数对象
 */
class MemberGuidePopupListener(private val fragment: CameraFragment) :
    SimpleCallback() {
    override fun onCreated(popupView: BasePopupView) {
        CameraFragment.getFragmentMemberGuide(fragment).setData(fragment.countNumBean!!)
    }
}
