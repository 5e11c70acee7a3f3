/*
 * Stores the message popup's choice in AppConfig, false on submit and true on cancel, and then
 * notifies the activity the same way for both buttons.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import app.helper.AppConfig
import com.elvivan.module.common.widget.dialog.MessageXPopup

class MessagePopupCallback(val activity : ReloadingVideoSaveSuccessActivity) :MessageXPopup.MessageClickListener {

    override fun onSubmit() {
        AppConfig.setMessageChoice(false)
        activity.onMessagePopupHandled()
    }

    override fun onCancel() {
        AppConfig.setMessageChoice(true)
        activity.onMessagePopupHandled()
    }
}
