package com.elvivan.picedit.patch_work

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.network.TouristSession
import com.elvivan.implement_module_camera.NormalCameraTest
import com.elvivan.implement_module_camera.activity.NormalCameraLeoActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * B2 (card-side retake), B6: the card camera in its certificate mode, set to one card type and
 * side, hands its shot to the certificate collage; the collage needs the scanner engine, whose
 * licence the stand-in refuses, so it says so and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NormalCameraTest.DeviceCamera::class])
class PatchWorkTest {
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun cardShotGoesToTheCollageWhichStopsAtTheScannerLicence() {
        val app = RuntimeEnvironment.getApplication()
        TouristSession.routeFromThisApp()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        NormalCameraTest.backCamera()
        // The passport (card type 5), front side. No screen or route table starts this camera: its own intent.
        val card = Intent(app, NormalCameraLeoActivity::class.java).putExtra("editCardType", 5).putExtra("editPosi", 0)
        val camera = Robolectric.buildActivity(NormalCameraLeoActivity::class.java, card).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the pager applies the card mode once laid out
        val shutter = camera.findViewById<View>(com.elvivan.implement_module_camera.R.id.take_photo)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5f, 5f, 0))
        }

        val opened = TouristSession.opened(camera)
        assertEquals(5, opened.getIntExtra("type", -1))
        assertEquals(1, (opened.getSerializableExtra("images") as ArrayList<*>).size)
        val collage = Robolectric.buildActivity(PatchWorkActivity::class.java, opened).setup().get()
        runUntil { collage.isFinishing }
        assertTrue(collage.isFinishing)
        assertEquals("SDK 初始化失败", ShadowToast.getTextOfLatestToast())
    }
}
