package me.charity.wx.activity

import android.content.Intent
import android.os.Bundle
import app.pay.callback.PayCallback
import app.wxpay.WechatPayType
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A14: WeChat's pay result reaches the app's pending pay callback (cancelled: not paid) and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class WXPayEntryTest {
    @Test
    fun cancelledPayIsReportedAsNotPaid() {
        val results = mutableListOf<String>()
        WechatPayType.pendingCallback = object : PayCallback {
            override fun onSuccess() { results += "paid" }
            override fun onFailed(code: Int, message: String?) { results += "failed $code" }
            override fun onCancel() { results += "cancelled" }
        }
        val resp = PayResp().apply { errCode = -2; prepayId = "wx1" }
        val extras = Bundle().also { resp.toBundle(it) }
        // WeChat's result intent as its app sends it: token, sender and checksum over them.
        val content = "weixin://sendresp"
        val intent = Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"))
        val screen = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
        assertEquals(listOf("cancelled"), results)
        assertTrue(screen.isFinishing)
    }
}
