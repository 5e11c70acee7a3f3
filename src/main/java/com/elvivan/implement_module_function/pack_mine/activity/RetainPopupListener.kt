/*
 * Handles the retain popup: picking an option creates an order for the current user and order
 * source, and closing it clears subscribeCheck.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.elvivan.implement_module_function.pop.RetainNewPopXpopup
import app.helper.AppConfig

class RetainPopupListener(private val activity: VIPCenterFirstActivity) : RetainNewPopXpopup.PopupListener {

    override fun onOptionSelected(type: Int) {
        // Type 1 makes an upgrade order; any other type makes a plain order.
        if (type == 1) {
            activity.presenter.createUpgradeOrder(AppConfig.userId(), 0L, activity.mOrderFrom)
        } else {
            activity.presenter.createOrder(AppConfig.userId(), 0L, activity.mOrderFrom)
        }
    }

    override fun onClose() {
        activity.subscribeCheck = false
    }
}
