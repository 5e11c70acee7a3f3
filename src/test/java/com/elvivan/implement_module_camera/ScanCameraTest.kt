package com.elvivan.implement_module_camera

import android.Manifest
import android.view.View
import app.init.SdkInitializer
import app.network.TouristSession
import app.settings.AppSettings
import com.elvivan.implement_module_camera.activity.CameraExActivity
import com.elvivan.scan.entrance.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * B1: the main screen's scan button opens the multi-mode camera, whose scanner engine refuses its
 * licence, so the camera says so and closes before its mode tabs are built.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCameraTest {
    @Test
    fun scanButtonsCameraStopsAtTheScannerLicence() {
        val server = TouristSession.start()
        TouristSession.routeFromThisApp()
        AppSettings.setDarkModeEnabled(true) // the privacy consent the splash asks for
        SdkInitializer.initAll(RuntimeEnvironment.getApplication())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(com.elvivan.scan.R.id.tab_scan).performClick()

        val camera = Robolectric.buildActivity(CameraExActivity::class.java, TouristSession.opened(main)).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (!camera.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        server.stop()
        assertTrue(camera.isFinishing)
        assertEquals("SDK初始化失败！", ShadowToast.getTextOfLatestToast())
    }
}
