package com.elvivan.picedit.edit

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import camera.config.CameraConfigBean
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.google.gson.Gson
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
 * B4, B5: the camera's modes open the picture editors by their routes with the extras they hand
 * on; both editors render through the scanner engine, whose licence the stand-in refuses, so each
 * says so and closes.
 */
@RunWith(RobolectricTestRunner::class)
class PicEditEditorsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun assertClosesAtTheLicence(path: String, extras: Bundle, type: Class<out Activity>) {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build(path).with(extras).navigation(app)
        val editor = Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (!editor.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(editor.isFinishing)
        assertEquals("SDK 初始化失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun singlePageEditorStopsAtTheScannerLicence() {
        // HomeWorkCameraUI's first-use sample, as the app keeps it from the server's camera list.
        val sample = Gson().fromJson("""{"id":1,"textin_route":"handwriting","popup_title":"去手写"}""", FirstExperienceBean::class.java)
        assertClosesAtTheLicence("/picedit/PicEditSingleActivity",
            bundleOf("type" to 0, "exper_data" to sample, "title" to "去手写"), PicEditSingleActivity::class.java)
    }

    @Test
    fun multiPageEditorStopsAtTheScannerLicence() {
        val shot = folder.newFile("page.jpg")
        ImageUtils.save(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888), shot, Bitmap.CompressFormat.JPEG)
        // The document mode's shots (CameraFirstUseFragment.showPermissionTip).
        assertClosesAtTheLicence("/picedit/PicEditMutipleActivity",
            bundleOf("imagePaths" to arrayListOf(shot.path), "config" to CameraConfigBean(), "nextType" to 2),
            PicEditMutipleActivity::class.java)
    }
}
