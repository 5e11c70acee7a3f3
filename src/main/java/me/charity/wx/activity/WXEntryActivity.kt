/*
 * Receives responses that the WeChat SDK delivers to this activity and routes each one by its type
 * before closing. The launching intent and any later one passed to onNewIntent both go through the
 * shared API from WxApiHolder, which calls back into onResp. Type 1 goes to
 * WxAuthResultDispatcher, type 2 goes to WeChatShare, and type 19 is posted on the default
 * EventBus.
 */
package me.charity.wx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import auth.WxAuthResultDispatcher
import app.share.WeChatShare
import wx.WxApiHolder
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import event.MessageEvent as EventMessage
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            WxApiHolder.api().handleIntent(intent, this)
        } else {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent matters because the type 1 branch rebuilds its response from
        // getIntent() extras, not from the intent passed to this method.
        setIntent(intent)
        WxApiHolder.api().handleIntent(getIntent(), this)
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == 1) {
            // 登陆
            val bundle = getIntent().getExtras()
            // The code is read from the current intent's extras rather than from baseResp.
            val sendAuth = SendAuth.Resp(bundle)
            val code = sendAuth.code
            WxAuthResultDispatcher.dispatch(code, baseResp.errCode, baseResp.errStr)
        } else if (baseResp.type == 2) {
            // 分享
            WeChatShare.notifyResult(baseResp.errCode, baseResp.errStr)
        } else if (baseResp.type == 19) {
            // 跳转小程序
            val miniProgramResp: WXLaunchMiniProgram.Resp = baseResp as WXLaunchMiniProgram.Resp
            val extMsg = miniProgramResp.extMsg
            EventBus.getDefault().post(EventMessage(5, extMsg))
        }
        // This runs for every response, including unmatched types, so each reply closes the
        // activity.
        finish()
    }
}
