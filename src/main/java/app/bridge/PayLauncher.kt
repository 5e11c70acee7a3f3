package app.bridge

import android.app.Activity
import app.pay.callback.PayCallback

/**
 * The payment result arrives through payCallback, not as a return value.
 */
interface PayLauncher<T : PayInfo> {
    /**
     * 发起支付
     * @param activity 支付 activity
     * @param payInfo 支付业务数据
     * @param payCallback 支付回调
     */
    fun launch(activity: Activity, payInfo: T, payCallback: PayCallback)
}
