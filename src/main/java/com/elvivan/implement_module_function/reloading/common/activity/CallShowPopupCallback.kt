package com.elvivan.implement_module_function.reloading.common.activity

import com.elvivan.module.common.widget.dialog.SetCallShowXPopup

class CallShowPopupCallback(val activity : ReloadingVideoSaveSuccessActivity) :SetCallShowXPopup.SetCallShowListener {

    /**
     * Confirming the popup applies the call show; closing it discards it.
     */
    override fun onConfirm() {
        activity.applyCallShow()
    }

    override fun onClose() {
        // The player is resumed before the activity is told the popup is gone.
        activity.getCallShowPlayer().resumePlayer()
        activity.onSettingPopupDismissed()
    }

}
