package me.charity.wx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.pay.callback.PayCallback
import app.pay.callback.SimpleCallback
import app.settings.AppSettings
import app.share.WeChatShare
import app.wxpay.WechatPayType
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A14, WeChat's callback screens, entered with the result intent WeChat's app sends: a cancelled
 * pay reaches the pending pay callback as not paid; a cancelled sign-in leaves the user signed
 * out and a cancelled share reaches the pending share callback. Each screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatCallbacksTest {
    private val results = mutableListOf<String>()

    /** WeChat's result intent as its app sends it: the response, token, sender and checksum over them. */
    private fun fromWeChat(resp: BaseResp): Intent {
        val content = "weixin://sendresp"
        return Intent().putExtras(Bundle().also { resp.toBundle(it) }).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"))
    }

    private fun open(screen: Class<out Activity>, resp: BaseResp) =
        Robolectric.buildActivity(screen, fromWeChat(resp)).setup().get()

    @Test
    fun cancelledPayIsReportedAsNotPaid() {
        WechatPayType.pendingCallback = object : PayCallback {
            override fun onSuccess() { results += "paid" }
            override fun onFailed(code: Int, message: String?) { results += "failed $code" }
            override fun onCancel() { results += "cancelled" }
        }
        val screen = open(WXPayEntryActivity::class.java, PayResp().apply { errCode = -2; prepayId = "wx1" })
        assertEquals(listOf("cancelled"), results)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun cancelledSignInAndShareLeaveTheUserAsHeWas() {
        AppSettings.loginStateProp(false, null)
        val signIn = open(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = -2; state = "login" })
        assertTrue(signIn.isFinishing)
        assertTrue("still signed out", AppSettings.isNotLogin())

        WeChatShare.pendingCallback = object : SimpleCallback {
            override fun onSuccess() { results += "shared" }
            override fun onFailed(code: Int, message: String?) { results += "failed $code" }
            override fun onCancel() { results += "cancelled" }
        }
        val share = open(WXEntryActivity::class.java, SendMessageToWX.Resp().apply { errCode = -2 })
        assertEquals(listOf("cancelled"), results)
        assertTrue(share.isFinishing)
    }
}
