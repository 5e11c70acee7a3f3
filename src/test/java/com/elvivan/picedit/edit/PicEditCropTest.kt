package com.elvivan.picedit.edit

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * B3: the camera hands one shot to the crop screen, as NormalCameraUI does; the crop borders come
 * from the scanner engine, whose licence the stand-in refuses, so the screen says so and closes.
 */
@RunWith(RobolectricTestRunner::class)
class PicEditCropTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun cropStopsAtTheScannerLicence() {
        val shot = folder.newFile("page.jpg")
        ImageUtils.save(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888), shot, Bitmap.CompressFormat.JPEG)
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/picedit/PicEditActivity")
            .with(bundleOf("imagePaths" to arrayListOf(shot.path), "currentPageType" to 2, "comeWhere" to 1)).navigation(app)
        val intent = shadowOf(app).nextStartedActivity

        val controller = Robolectric.buildActivity(PicEditActivity::class.java, intent)
        val activity = controller.setup().get()
        val end = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals("SDK 初始化失败", ShadowToast.getTextOfLatestToast())
    }
}
