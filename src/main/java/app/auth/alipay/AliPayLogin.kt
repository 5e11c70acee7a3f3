/*
 * Starts an Alipay authorization and reports its outcome through a LoginCallback on the main
 * thread. launch keeps the callback and calls runAuthTask on a new thread. That passes the
 * AliAuthInfo string to AuthTask.authV2 and posts the result map to handler under AUTH_MSG_WHAT,
 * where it is sorted into success, cancel or failure.
 */
package app.auth.alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import app.bridge.LoginLauncher
import callback.LoginCallback
import app.status.ResultStatus

import com.alipay.sdk.app.AuthTask

class AliPayLogin : LoginLauncher<AliAuthInfo> {
    /**
     * Holds one pending callback. A second launch before a result arrives replaces it, and each
     * handled result clears it.
     */
    var loginCallback: LoginCallback? = null

    val handler: Handler

    init {
        // Bound to the main looper, so callback methods run on the main thread, not the worker
        // thread.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    AliPayLogin.AUTH_MSG_WHAT -> {
                        // 支付宝返回此次授权操作的结果
                        @Suppress("UNCHECKED_CAST")
                        val authResult = AuthResult(msg.obj as Map<String, String>, true)
                        val resultStatus = authResult.resultStatus()

                        // Success needs status 9000 and result code 200 together. Status 6001
                        // gives onCancel, and anything else, including 9000 with another code,
                        // goes to onFailed.
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                                authResult.resultCode(),
                                "200"
                            )
                        ) {
                            // 授权成功
                            loginCallback?.onSuccess(authResult.authInfo())
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            loginCallback?.onCancel()
                        } else {
                            loginCallback?.onFailed(
                                ResultStatus.codeOf(resultStatus),
                                ResultStatus.messageOf(resultStatus)
                            )
                        }

                        if (loginCallback != null) {
                            loginCallback = null
                        }
                    }
                }
            }
        }
    }

    override fun launch(
        ctx: Activity,
        loginInfo: AliAuthInfo,
        callback: LoginCallback
    ) {
        loginCallback = callback
        Thread {
            run {
                AliPayLogin.runAuthTask(ctx, loginInfo, this)
            }
        }.start()
    }

    companion object {
        const val AUTH_MSG_WHAT = 2

        fun runAuthTask(ctx: Activity, loginInfo: AliAuthInfo, alipay: AliPayLogin) {
            val authTask = AuthTask(ctx)
            val result = authTask.authV2(loginInfo.toString(), true)
            val msg = Message()
            msg.what = AUTH_MSG_WHAT
            // The handler casts this object to Map<String, String>.
            msg.obj = result
            alipay.handler.sendMessage(msg)
        }

        fun noOp() {
        }
    }
}
