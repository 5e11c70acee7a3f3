/*
 * When the count-down timer finishes, shows takePhoto2 if the presenter reports an active grid or
 * mType is neither 0 nor 1; the presenter must be non-null.
 */
package com.elvivan.implement_module_camera.fragment

import android.view.View
import com.elvivan.module.common.util.timer.CountDownTimer

/**
 * 倒计时监听
 */
class CountDownListener(
    private val fragment: CameraFragment
) : CountDownTimer.Listener {

    override fun onFinish() {
        if (CameraFragment.getFragmentPresenter(fragment)!!.isGridActive()
            || (fragment.mType != 1 && fragment.mType != 0)
        ) {
            CameraFragment.getBindingOf(fragment).takePhoto2.visibility = View.VISIBLE
        }
    }
}
