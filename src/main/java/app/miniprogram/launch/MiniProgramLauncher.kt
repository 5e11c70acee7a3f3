/*
 * Opens a mini program through the WeChat SDK: registers the app id, returns silently when WeChat
 * is absent, then sends a launch request.
 */
package app.miniprogram.launch

import android.app.Activity

import app.bridge.AppletLauncher

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

import wx.WxApiHolder

object MiniProgramLauncher : AppletLauncher<MiniProgramInfo> {
    override fun launch(activity: Activity, appletInfo: MiniProgramInfo) {
        val api = WxApiHolder
        // appId must be set, since a null value throws here before the install check.
        api.register(activity.application, appId = appletInfo.appId!!)
        if (!api.api().isWXAppInstalled) {
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = appletInfo.userName
        req.path = appletInfo.path
        req.miniprogramType = 0
        api.api().sendReq(req)
    }
}
