package com.elvivan.picedit.patch_work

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
 * B6: the certificate camera opens the collage with its two shots, as LicenseCameraUI does; the
 * collage needs the scanner engine, whose licence the stand-in refuses, so it says so
 * and closes.
 */
@RunWith(RobolectricTestRunner::class)
class PatchWorkTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun collageStopsAtTheScannerLicence() {
        val app = RuntimeEnvironment.getApplication()
        val shots = arrayListOf("front.jpg", "back.jpg").map { name ->
            folder.newFile(name).also {
                ImageUtils.save(Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888), it, Bitmap.CompressFormat.JPEG)
            }.path
        }
        // LicenseCameraUI.openPatchWorkActivity: the route with the two shots and the card type.
        ARouter.getInstance().build("/picedit/PatchWorkActivity")
            .with(bundleOf("images" to ArrayList(shots), "type" to 0)).navigation(app)
        val intent = shadowOf(app).nextStartedActivity

        val activity = Robolectric.buildActivity(PatchWorkActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals("SDK 初始化失败", ShadowToast.getTextOfLatestToast())
    }
}
