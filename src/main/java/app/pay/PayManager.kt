package app.pay

import android.app.Activity
import app.bridge.PayInfo
import app.bridge.PayLauncher
import app.pay.callback.PayCallback

/**
 * Starts a payment with the launcher of its pay way (WeChat, Alipay); the outcome reaches the
 * callback once the pay app answers.
 */
object PayManager {
    @JvmStatic
    fun <T : PayInfo> pay(launcher: PayLauncher<T>, activity: Activity, payInfo: T, callback: PayCallback) {
        launcher.launch(activity, payInfo, callback)
    }
}
