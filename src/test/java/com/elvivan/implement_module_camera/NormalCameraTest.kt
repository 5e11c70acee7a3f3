package com.elvivan.implement_module_camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import app.launcher.ActivityLauncher
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.export_module_camera.service.ICameraService
import com.elvivan.implement_module_camera.activity.NormalCameraActivity
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper

/**
 * B2: the picture editor's retake opens the camera for a result through the camera service; one
 * shot comes back to it as an upright picture file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NormalCameraTest.DeviceCamera::class])
class NormalCameraTest {
    /** The camera device's stand-in: Robolectric's camera hands over no bytes, this one the run's JPEG. */
    @Implements(Camera::class)
    class DeviceCamera : ShadowCamera() {
        @Implementation
        override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
            // The sensor delivers the shot lying on its side, 40 wide and 20 high.
            val shot = ByteArrayOutputStream()
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot)
            jpeg?.onPictureTaken(shot.toByteArray(), null)
        }
    }

    @Test
    fun retakeReturnsTheShotUpright() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val host = Robolectric.buildActivity(ComponentActivity::class.java)
        val launcher = ActivityLauncher(host.get())
        val editor = host.setup().get()
        // PicEditMutipleActivity's retake: the service with no extras.
        (ARouter.getInstance().build("/camera/CameraServiceImpl").navigation() as ICameraService)
            .launchCamera(editor, null, launcher) {}
        val camera = Robolectric.buildActivity(NormalCameraActivity::class.java,
            shadowOf(editor).nextStartedActivityForResult.intent).setup().get()
        ShadowLooper.idleMainLooper()

        val shutter = camera.findViewById<View>(R.id.take_photo)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5f, 5f, 0))
        }
        val end = System.currentTimeMillis() + 5000
        while (!camera.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(camera).resultIntent.getStringArrayListExtra("data")!!.single())
        assertEquals(20, saved.width)
        assertEquals(40, saved.height)
    }
}
