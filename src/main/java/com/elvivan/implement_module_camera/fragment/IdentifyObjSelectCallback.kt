/*
 * Forwards an identify-object pick to the presenter, then stores it as mIdentifyBean; a null pick
 * is forwarded and stored too.
 */
package com.elvivan.implement_module_camera.fragment

import com.elvivan.module.common.bean.IdentifyBean
import com.elvivan.module.common.widget.dialog.SelectIdentifyObjXpopup

class IdentifyObjSelectCallback(private val fragment: CameraFragment) :
    SelectIdentifyObjXpopup.SelectListener {
    override fun onSelected(bean: IdentifyBean?) {
        CameraFragment.getFragmentPresenter(fragment)?.onIdentifyResult(bean)
        fragment.mIdentifyBean = bean
    }
}
