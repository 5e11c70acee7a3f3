/*
 * Turns the first-experience dialog's events into presenter calls and, in most cases, an
 * imageCallback result; cancel does nothing.
 */
package com.elvivan.implement_module_camera.fragment

import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.dialog.FirstExperienceXpopup
import event.MessageEvent
import app.camera.fragment.IdentifyCameraMode

class FirstExperienceCallback(private val fragment: CameraFragment) :
    FirstExperienceXpopup.FirstExperienceListener {
    override fun onConfirm(bean: FirstExperienceBean?) {
        // Confirming posts MessageEvent(3) before the presenter is told a photo was taken.
        fragment.postEventBusDefault(MessageEvent(3))
        CameraFragment.getFragmentPresenter(fragment)?.onPhotoTaken()
        // The image callback is cancelled after confirm only when the presenter is an
        // IdentifyCameraMode; other modes get no callback here.
        if (CameraFragment.getFragmentPresenter(fragment) is IdentifyCameraMode) {
            fragment.imageCallback?.onCancel()
        }
    }

    override fun onDismiss() {
        CameraFragment.getFragmentPresenter(fragment)?.onTimeout()
        fragment.imageCallback?.onCancel()
    }

    override fun onShow() {
        CameraFragment.getFragmentPresenter(fragment)?.hideCameraTip()
        fragment.imageCallback?.onSuccess()
    }

    override fun onCancel() {
    }
}
