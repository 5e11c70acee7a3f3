/*
 * Sends an image or webpage share to WeChat through the shared WxApiHolder API and reports the
 * result to one stored callback. launch saves the callback first and then runs its checks;
 * notifyResult delivers a result code to that callback once and clears it.
 */
package app.share

import android.app.Activity
import app.bridge.ShareLauncher
import app.pay.callback.SimpleCallback as CameraUIListener
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import app.wechat.WechatErrorCodes
import wx.WxApiHolder

/**
 * 微信分享入口：支持图片与网页链接分享。
 */
object WeChatShare : ShareLauncher<ShareInfo> {
    /**
     * Holds at most one callback. A second launch before a result arrives replaces the first, so
     * the earlier caller is never notified.
     */
    @JvmField
    var pendingCallback: CameraUIListener? = null


    /** 构建图片分享请求 */
    fun buildImageRequest(shareInfo: ShareInfo): SendMessageToWX.Req {
        // In image shares, thumbData is the full image content, not just a preview.
        val imgObj = WXImageObject(shareInfo.thumbData)
        val msg = WXMediaMessage(imgObj)
        val req = SendMessageToWX.Req()
        // Uses the current time in milliseconds as the transaction id for the request.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // A timeline value of true posts to Moments. Otherwise the share goes to a chat session.
        req.scene =
            if (shareInfo.timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        return req
    }

    /** 构建网页分享请求 */
    fun buildWebpageRequest(shareInfo: ShareInfo): SendMessageToWX.Req {
        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareInfo.webpageUrl
        val msg = WXMediaMessage(webPage)
        msg.title = shareInfo.title
        msg.description = shareInfo.description
        msg.thumbData = shareInfo.thumbData
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene =
            if (shareInfo.timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        return req
    }


    override fun launch(activity: Activity, shareInfo: ShareInfo, shareCallback: CameraUIListener) {
        // The callback is stored before any check, so the early returns below can report through
        // notifyResult.
        pendingCallback = shareCallback
        val appId = shareInfo.appId
        // A null or empty appId stops the share with code 1003, before any registration takes
        // place.
        if (appId.isNullOrEmpty()) {
            notifyResult(1003, WechatErrorCodes.getMessage(1003))
            return
        }
        val wxApiHolder = WxApiHolder
        wxApiHolder.register(activity.application, appId)
        // Registration comes before this check, so api() is queried only after register has run
        // with the current appId.
        if (!wxApiHolder.api().isWXAppInstalled) {
            notifyResult(1000, WechatErrorCodes.getMessage(1000))
            return
        }
        // Only TYPE_IMAGE and TYPE_WEBPAGE produce a request.
        val request = when (shareInfo.type) {
            ShareInfo.TYPE_IMAGE -> buildImageRequest(shareInfo)
            ShareInfo.TYPE_WEBPAGE -> buildWebpageRequest(shareInfo)
            else -> null
        }
        wxApiHolder.api().sendReq(request)
    }

    fun notifyResult(errCode: Int, errMsg: String?) {
        // If no callback is stored, the code is dropped.
        val callback = pendingCallback ?: return
        // A code other than ERR_OK or ERR_USER_CANCEL goes to onFailed. The local codes 1000 and
        // 1003 take this path along with their messages.
        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> callback.onSuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onCancel()
            else -> callback.onFailed(errCode, errMsg)
        }
        // Clearing the callback means a repeated result for the same share is ignored.
        pendingCallback = null
    }
}
