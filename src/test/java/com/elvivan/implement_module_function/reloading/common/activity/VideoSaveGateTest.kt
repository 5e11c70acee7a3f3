package com.elvivan.implement_module_function.reloading.common.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import app.network.TouristSession
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.start.ScannerShowApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.LocalApiServer

/**
 * A17, saving a made video: the result screen's save asks the server for the membership, and an
 * unpaid tourist is sent to the VIP centre instead of the saved file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScannerShowApp::class)
class VideoSaveGateTest {
    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalApiServer.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun unpaidSaveOpensTheVipCentre() {
        TouristSession.login("D17S")
        val intent = Intent().putExtra("videoUrl", "").putExtra("changeFaceBean", ReloadingBean().apply { id = 101 })
        val screen = Robolectric.buildActivity(ReloadingVideoMakeSuccessActivity::class.java, intent).setup().get()

        screen.findViewById<View>(R.id.save_video).performClick()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 15_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            next = shadowOf(screen).nextStartedActivity
        }
        assertEquals(VIPCenterActivity::class.java.name, next!!.component!!.className)
    }
}
