package com.elvivan.implement_module_camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.camera.hook.CameraDetector
import camera.callback.ResultCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_camera.activity.CameraExActivity
import com.pelrofen.libcamera.LegacyCameraView
import me.charity.core.app.BaseApplication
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
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * B1: the main screen's scan tab opens the multi-mode camera, whose scanner engine refuses its
 * licence, so the camera says so and closes. B2: the camera controller writes a shot from the
 * device as an upright picture file for the editors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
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
    fun scanTabsCameraStopsAtTheScannerLicence() {
        // MainActivity.gotoCamera: the route with no extras (the document tab).
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/camera/CameraExActivity").navigation(app)
        val controller = Robolectric.buildActivity(CameraExActivity::class.java, shadowOf(app).nextStartedActivity)
        // The Hilt graph injects nothing into this screen; without the app's component it is skipped.
        controller.get().injected = true
        val camera = controller.setup().get()
        val end = System.currentTimeMillis() + 5000
        while (!camera.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(camera.isFinishing)
        assertEquals("SDK初始化失败！", ShadowToast.getTextOfLatestToast())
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
