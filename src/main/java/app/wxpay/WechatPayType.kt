/*
 * Launches WeChat pay for a WXPayInfoImpl and routes the result to one stored callback. launch
 * saves the callback first, so each early validation failure goes through dispatchResult, which is
 * also public for results reported from outside. The callback is cleared after one dispatch, so
 * later results that arrive with no new launch are dropped.
 */
package app.wxpay

import android.app.Activity
import android.text.TextUtils
import app.bridge.PayLauncher
import app.pay.callback.PayCallback
import app.wechat.WechatErrorCodes
import wx.WxApiHolder
import com.tencent.mm.opensdk.modelpay.PayReq

object WechatPayType : PayLauncher<WXPayInfoImpl> {
    @JvmField
    var pendingCallback: PayCallback? = null

    fun dispatchResult(errorCode: Int, message: String?) {
        val cb = pendingCallback
        if (cb == null) {
            return
        }
        // Code -2 maps to cancel and 0 to success; any other code, such as 1001, goes to onFailed
        // with its message.
        when(errorCode) {
            -2 -> cb.onCancel()
            0 -> cb.onSuccess()
            else -> cb.onFailed(errorCode, message)
        }
        pendingCallback = null
    }

    override fun launch(activity: Activity, payInfo: WXPayInfoImpl, payCallback: PayCallback) {
        pendingCallback = payCallback
        if (payInfo.appId.isNullOrEmpty()) {
            dispatchResult(1003, WechatErrorCodes.getMessage(1003))
            return
        }
        // Every other PayReq field must be non-empty or the launch fails with 1001; appId was
        // already checked above with code 1003.
        if (TextUtils.isEmpty(payInfo.partnerId) || TextUtils.isEmpty(payInfo.prepayId) || TextUtils.isEmpty(payInfo.packageValue) || TextUtils.isEmpty(payInfo.nonceStr) || TextUtils.isEmpty(
                payInfo.timestamp
            ) || TextUtils.isEmpty(payInfo.sign)
        ) {
            dispatchResult(1001, WechatErrorCodes.getMessage(1001))
            return
        }

        val wxApiWrapper: WxApiHolder = WxApiHolder
        // Registration must come before api() is queried for the installed check.
        wxApiWrapper.register(activity.application, payInfo.appId!!)
        if (!wxApiWrapper.api().isWXAppInstalled()) {
            dispatchResult(
                1000,
                WechatErrorCodes.getMessage(1000)
            )
            return
        }

        val req = PayReq()
        req.appId = payInfo.appId
        req.partnerId = payInfo.partnerId
        req.prepayId = payInfo.prepayId
        req.packageValue = payInfo.packageValue
        req.nonceStr = payInfo.nonceStr
        req.timeStamp = payInfo.timestamp
        req.sign = payInfo.sign
        wxApiWrapper.api().sendReq(req)
    }
}
