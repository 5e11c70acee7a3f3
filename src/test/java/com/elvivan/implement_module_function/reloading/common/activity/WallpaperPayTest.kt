package com.elvivan.implement_module_function.reloading.common.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import app.network.TouristSession
import com.elvivan.module.common.R
import com.elvivan.start.ScannerShowApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A19, buying a wallpaper: on the pay screen, Alipay and the pay button order the video from the
 * server and hand the order to Alipay, whose stand-in answers unpaid, so the screen shows the refusal
 * and never goes on to set the wallpaper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScannerShowApp::class)
class WallpaperPayTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    @Test
    fun anAlipayOrderIsAnsweredUnpaid() {
        TouristSession.login("D19")
        val intent = Intent().putExtra("videoId", 101L).putExtra("videoUrl", "").putExtra("videoCover", "")
        val screen = Robolectric.buildActivity(SetWallPagerPayActivity::class.java, intent).setup().get()

        screen.findViewById<View>(R.id.ali_pay_layout).performClick()
        screen.findViewById<View>(R.id.start_pay).performClick()
        val end = System.currentTimeMillis() + 15_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The order stands at the server, unpaid; the screen shows Alipay's refusal and opens nothing.
        val order = server.get().backend.orders.single()
        assertEquals(listOf("alipayldx", "false"), listOf(order.kind, order.paid.toString()))
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
