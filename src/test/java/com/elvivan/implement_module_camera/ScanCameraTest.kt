package com.elvivan.implement_module_camera

import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_camera.activity.CameraExActivity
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
 * B1: the main screen's scan tab opens the multi-mode camera, whose scanner engine refuses its
 * licence, so the camera says so and closes.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCameraTest {
    @Test
    fun scanTabsCameraStopsAtTheScannerLicence() {
        // MainActivity.gotoCamera: the route with no extras (the document tab).
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/camera/CameraExActivity").navigation(app)
        val camera = Robolectric.buildActivity(CameraExActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (!camera.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(camera.isFinishing)
        assertEquals("SDK初始化失败！", ShadowToast.getTextOfLatestToast())
    }
}
