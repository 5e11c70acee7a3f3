/*
 * Handles the retain popup's buttons. Option 1 creates an upgrade order and any other option
 * creates a normal order, both for the current user id with order id 0 and the activity's
 * mOrderFrom. Closing the popup hides the login dialog.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import app.helper.AppConfig
import com.elvivan.implement_module_function.pop.RetainNewPopXpopup

class UpgradePopupListener(private val activity: VIPCenterActivity) : RetainNewPopXpopup.PopupListener {
    override fun onOptionSelected(position: Int) {
        val orderId = 0L as Long?
        if (position == 1) {
            VIPCenterActivity.getPresenter(this.activity).createUpgradeOrder(
                AppConfig.getUserId(), orderId, this.activity.mOrderFrom
            )
        } else {
            VIPCenterActivity.getPresenter(this.activity).createOrder(
                AppConfig.getUserId(), orderId, this.activity.mOrderFrom
            )
        }
    }

    override fun onClose() {
        VIPCenterActivity.setLoginDialog(this.activity, false)
    }
}
