package com.elvivan.implement_module_camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Camera
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.camera.hook.CameraDetector
import app.init.SdkInitializer
import app.network.TouristSession
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_camera.activity.NormalCameraActivity
import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity
import com.elvivan.module.common.bean.RealmFileBean
import com.elvivan.module.common.bean.RealmFoldBean
import com.elvivan.picedit.edit.PicEditActivity
import com.elvivan.picedit.edit.PicEditMutipleActivity
import io.realm.Realm
import java.io.ByteArrayOutputStream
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * B2, B5: a document's "add photo" opens the camera for a result through the camera service; two
 * shots taken in its multi-page mode go on, upright, to the multi-page editor for that document,
 * whose scanner engine refuses its licence, so the editor says so and closes (B3: the crop screen
 * likewise; behind that gate the engine finds the page in the shot, and the crop screen and the
 * camera's own trim cut it out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NormalCameraTest.DeviceCamera::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NormalCameraTest {
    /** The camera device's stand-in: Robolectric's camera hands over no bytes, this one the run's JPEG. */
    @Implements(Camera::class)
    class DeviceCamera : ShadowCamera() {
        @Implementation
        override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
            // The sensor delivers the shot lying on its side, 40 wide and 20 high: a light page,
            // 20 x 10 in the middle, on a dark ground.
            val shot = ByteArrayOutputStream()
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.rgb(40, 40, 60))
                Canvas(this).drawRect(10f, 5f, 30f, 15f, Paint().apply { color = Color.rgb(240, 235, 220) })
            }.compress(Bitmap.CompressFormat.JPEG, 90, shot)
            jpeg?.onPictureTaken(shot.toByteArray(), null)
        }
    }

    companion object {
        fun backCamera() = ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) // the capture's animations run on the clock
            Thread.sleep(20)
        }
    }

    /** A document's "add photo": the camera opens for a result through the camera service. */
    private fun cameraFromDocument(id: String): NormalCameraActivity {
        val app = RuntimeEnvironment.getApplication()
        TouristSession.routeFromThisApp()
        SdkInitializer.initRealm(app)
        Realm.getDefaultInstance().executeTransaction {
            it.createObject(RealmFoldBean::class.java, id).images.add(it.createObject(RealmFileBean::class.java, "$id-p1"))
        }
        shadowOf(app).grantPermissions("android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        backCamera()
        ARouter.getInstance().build("/common/document/DocumentDetailActivity").withString("currentId", id).navigation(app)
        val detail = Robolectric.buildActivity(DocumentDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        detail.findViewById<View>(com.elvivan.implement_module_function.R.id.add_photo).performClick()
        return Robolectric.buildActivity(NormalCameraActivity::class.java, TouristSession.opened(detail)).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    private fun shoot(camera: NormalCameraActivity) {
        val shutter = camera.findViewById<View>(R.id.take_photo)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5f, 5f, 0))
        }
    }

    private fun assertStopsAtTheLicence(editor: Activity) {
        runUntil { editor.isFinishing }
        assertTrue(editor.isFinishing)
        assertEquals("SDK 初始化失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addedShotsGoToTheMultiPageEditor() {
        val camera = cameraFromDocument("doc-2")
        val count = camera.findViewById<TextView>(R.id.image_num)
        for (shots in 1..2) {
            shoot(camera)
            runUntil { count.text == "$shots" }
        }
        camera.findViewById<View>(R.id.next_step).performClick()

        val opened = TouristSession.opened(camera)
        assertEquals("doc-2", opened.getStringExtra("addCurrentId"))
        val pages = opened.getStringArrayListExtra("imagePaths")!!
        assertEquals(2, pages.size)
        val first = BitmapFactory.decodeFile(pages[0])
        assertEquals(20 to 40, first.width to first.height)
        assertStopsAtTheLicence(Robolectric.buildActivity(PicEditMutipleActivity::class.java, opened).setup().get())
    }

    /** B3: in single-shot mode the shot goes straight to the crop screen for that document. */
    @Test
    fun singleShotGoesToTheCropScreen() {
        val camera = cameraFromDocument("doc-3")
        camera.findViewById<View>(R.id.signle).performClick()
        shoot(camera)
        val opened = TouristSession.opened(camera)
        assertEquals(PicEditActivity::class.java.name, opened.component!!.className)
        assertEquals("doc-3", opened.getStringExtra("addCurrentId"))
        val screen = Robolectric.buildActivity(PicEditActivity::class.java, opened).setup().get()
        assertStopsAtTheLicence(screen)

        // Behind the gate (the screen's next step after a successful initSDK): the engine finds the
        // page's corners in the upright 20 x 40 shot, and the page's crop is that light page.
        screen.recalculateCropPoints()
        runUntil { screen.cropBeans.isNotEmpty() }
        val page = screen.cropBeans[0]
        assertEquals(listOf(5, 10, 15, 10, 15, 30, 5, 30), page.cropPoints.flatMap { listOf(it.x, it.y) })
        val crop = page.getCropBitmap(screen)
        assertEquals(10 to 20, crop.width to crop.height)
        assertTrue(Color.red(crop.getPixel(5, 10)) > 200)
        // The camera's own trim of a shot (CameraDetector.resolveFile, which the homework mode calls
        // behind the same gate) saves the page, straightened, as a picture of its own.
        val shot = opened.getStringArrayListExtra("imagePaths")!![0]
        val trimmed = BitmapFactory.decodeFile(CameraDetector(camera, camera.mBinding.previewView).resolveFile(shot))
        assertEquals(10 to 20, trimmed.width to trimmed.height)
        assertTrue(Color.red(trimmed.getPixel(5, 10)) > 200)
    }
}
