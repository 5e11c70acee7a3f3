/*
 * Receives WeChat SDK callbacks for payment by passing the launching intent and any later intent
 * to the shared API from WxApiHolder. Type 5 responses have their error code and text handed to
 * WechatPayType, and every response closes the activity.
 */
package me.charity.wx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wxpay.WechatPayType
import wx.WxApiHolder
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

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
        setIntent(intent)
        WxApiHolder.api().handleIntent(getIntent(), this)
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseResp: BaseResp) {
        // finish() only schedules closing, so the dispatch below still runs in this call.
        finish()
        // 5: pay result
        if (baseResp.type == 5) {
            WechatPayType.dispatchResult(baseResp.errCode, baseResp.errStr)
        }
    }
}
