package com.elvivan.implement_module_camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.camera.hook.CameraDetector
import camera.callback.ResultCallback
import com.pelrofen.libcamera.LegacyCameraView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The scan camera's controller as the camera screens build it over their preview (B1, B2): the
 * scanner engine refuses its licence, so the multi-mode camera takes its closing path; a shot
 * from the device is written as an upright picture file for the editors.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCameraTest {
    private val activity = Robolectric.setupActivity(Activity::class.java)
    private val detector = CameraDetector(activity, LegacyCameraView(activity))
    private val events = mutableListOf<String>()

    init {
        detector.setResultCallback(object : ResultCallback {
            override fun onResult(path: String?) { events.add("result:$path") }
            override fun onStart() { events.add("start") }
            override fun onFinish() { events.add("finish") }
        })
    }

    private fun awaitEvent() {
        val end = System.currentTimeMillis() + 5000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun refusedLicenceClosesTheScanCamera() {
        detector.resetCamera()
        awaitEvent()
        assertEquals(listOf("finish"), events)
    }

    @Test
    fun shotIsSavedUpright() {
        // The device's JPEG: the sensor delivers it lying on its side, 40 wide and 20 high.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        detector.onPicture(jpeg)
        awaitEvent()

        val path = events.single().removePrefix("result:")
        assertTrue(File(path).isFile)
        val saved = BitmapFactory.decodeFile(path)
        assertEquals(20, saved.width)
        assertEquals(40, saved.height)
    }
}
