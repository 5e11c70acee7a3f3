/*
 * Runs an Alipay payment for an order string and reports the outcome to a PayCallback on the main
 * thread. launch stores the callback and starts a thread that calls PayTask.payV2 and posts the
 * result map to a main-looper handler. The handler turns status 9000 into success, 6001 into
 * cancel and anything else into failure, then drops the callback.
 */
package app.pay.alipay

import app.bridge.PayLauncher
import app.pay.callback.PayCallback
import app.status.ResultStatus

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.alipay.sdk.app.PayTask

class AlipayPayment : PayLauncher<AlipayPayInfo> {
    /**
     * Holds one callback; launching again before a result arrives replaces it.
     */
    private var payCallback: PayCallback? = null

    override fun launch(
        activity: Activity,
        payInfo: AlipayPayInfo,
        payCallback: PayCallback
    ) {
        this.payCallback = payCallback
        val thread = Thread {
            val alipay = PayTask(activity)
            // payV2 blocks until the payment flow ends, hence the separate thread.
            val result = alipay.payV2(payInfo.orderInfo, true)
            val msg = Message()
            msg.what = MSG_PAY_RESULT
            msg.obj = result
            resultHandler.sendMessage(msg)
        }
        thread.start()
    }

    private val resultHandler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_PAY_RESULT) {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)

                    payResult.result // 同步返回的结果，此处未使用
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payCallback?.onSuccess()
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 支付取消
                        payCallback?.onCancel()
                    } else {
                        // 其他状态视为支付失败
                        payCallback?.onFailed(
                            ResultStatus.errorCode(resultStatus),
                            ResultStatus.errorMessage(resultStatus),
                        )
                    }
                    // Dropping the callback after reporting stops this instance keeping it alive.
                    payCallback?.run { payCallback = null }
                }
            }
        }

    companion object {
        const val MSG_PAY_RESULT = 1
    }
}
