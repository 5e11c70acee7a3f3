/*
 * Retention popup listener. Choosing a pay type creates a WeChat or Alipay order at the current
 * AppSettings level, and closing hides the cancel-pay popup.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import app.settings.AppSettings
import com.elvivan.implement_module_function.pop.RetainNewPopXpopup

class VIPCenterFirstActivityRetainListener(
    private val activity: VIPCenterFirstActivity,
) : RetainNewPopXpopup.OnRetainListener {
    override fun onPayTypeSelected(type: Int) {
        // Only type 1 creates a WeChat order. Every other value creates an Alipay order.
        if (type == 1) {
            activity.presenter.createWechatOrder(AppSettings.level, 0L, activity.mOrderFrom)
        } else {
            activity.presenter.createAlipayOrder(AppSettings.level, 0L, activity.mOrderFrom, 1)
        }
    }

    override fun onClose() {
        activity.setCanclePayPopupVisible(false)
    }
}
