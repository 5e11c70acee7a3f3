package com.elvivan.implement_module_function.reloading.common.activity

import com.elvivan.module.common.widget.dialog.SetCallShowXPopup

class CallShowPopupCallback(val activity : ReloadingVideoSaveSuccessActivity) :SetCallShowXPopup.SetCallShowListener {

    /**
     * Closing the popup applies the call show rather than discarding it.
     */
    override fun onClose() {
        activity.applyCallShow()
    }

    override fun onConfirm() {
        // The player is resumed before the activity is told the popup is gone.
        activity.getCallShowPlayer().resumePlayer()
        activity.onSettingPopupDismissed()
    }

}
