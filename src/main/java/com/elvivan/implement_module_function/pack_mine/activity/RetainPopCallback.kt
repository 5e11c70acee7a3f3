/*
 * Handles the retention popup. Picking a pay type places an order at the current AppSettings
 * level, and closing the popup shuts the VIP screen.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import app.settings.AppSettings
import com.elvivan.implement_module_function.pop.RetainNewPopXpopup

internal class RetainPopCallback(private val activity: VIPCenterActivity) : RetainNewPopXpopup.Callback {
  override fun onPayTypeSelected(type: Int) {
    // Type 1 orders through payWechatOrder; every other value goes through payAlipayOrder.
    if (type == 1) {
      activity.presenter.payWechatOrder(AppSettings.level, 0,
          activity.mOrderFrom)
    } else {
      activity.presenter.payAlipayOrder(AppSettings.level, 0,
          activity.mOrderFrom,
          1)
    }
  }

  override fun onClose() {
    activity.finishFromOutside(false)
  }
}
