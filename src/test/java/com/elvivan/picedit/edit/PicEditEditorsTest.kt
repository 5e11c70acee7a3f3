package com.elvivan.picedit.edit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.init.SdkInitializer
import app.network.TouristSession
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.module.common.bean.PicEditCropBean
import com.elvivan.module.common.bean.RealmFoldBean
import com.elvivan.picedit.R
import com.elvivan.picedit.editocr.edit.OcrEditNewActivity
import com.google.gson.Gson
import io.realm.Realm
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * B4, B7 (page prep): the camera's modes open the single-page editor and the OCR page prep by
 * their routes with the extras they hand on (the camera itself stops at its licence first); each
 * renders through the scanner engine, whose licence the stand-in refuses, so each says so and
 * closes. Behind that gate, the single-page editor's filters enhance the page with the engine, and
 * its OCR is for members: a tourist reaches the VIP centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicEditEditorsTest {
    private fun <T : Activity> assertClosesAtTheLicence(path: String, extras: Bundle, type: Class<T>): T {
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
        return editor
    }

    @Test
    fun singlePageEditorStopsAtTheScannerLicence() {
        // HomeWorkCameraUI's first-use sample, as the app keeps it from the server's camera list.
        val sample = Gson().fromJson("""{"id":1,"textin_route":"handwriting","popup_title":"去手写"}""", FirstExperienceBean::class.java)
        assertClosesAtTheLicence("/picedit/PicEditSingleActivity",
            bundleOf("type" to 0, "exper_data" to sample, "title" to "去手写"), PicEditSingleActivity::class.java)
    }

    @Test
    fun singlePageEditorsFiltersEnhanceThePage() {
        // The crop screen hands on a light page, 60 x 80, on a dark ground, with the page's corners.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "page.png")
        picture.outputStream().use {
            Bitmap.createBitmap(100, 140, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.rgb(40, 40, 60))
                Canvas(this).drawRect(20f, 30f, 80f, 110f, Paint().apply { color = Color.rgb(224, 200, 150) })
            }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val corners = arrayOf(Point(20, 30), Point(80, 30), Point(80, 110), Point(20, 110))
        val editor = assertClosesAtTheLicence("/picedit/PicEditSingleActivity", bundleOf("type" to 0,
            "data" to PicEditCropBean().apply { sourcePath = picture.path; cropPoints = corners }), PicEditSingleActivity::class.java)

        // Behind the gate (the filter bar as it works after a successful initSDK): each filter the
        // engine renders gives the page's pixels its colours, and the result is saved.
        val page = editor.mPicEditCropBean!!
        fun filter(position: Int): List<Int> {
            editor.filterAdapter.getOnItemClickListener()!!.onItemClick(editor.filterAdapter, editor.window.decorView, position)
            assertEquals(60 to 80, page.filterBitmap.width to page.filterBitmap.height)
            assertTrue(File(page.filterPath).exists())
            return page.filterBitmap.getPixel(30, 40).let { listOf(Color.red(it), Color.green(it), Color.blue(it)) }
        }
        val original = filter(0)
        assertEquals(listOf(224, 200, 150), original)
        val enhanced = filter(2) // "Enhance": brighter
        assertTrue(enhanced.indices.all { enhanced[it] > original[it] })
        val grey = filter(4) // "Black and white": the page's grey level
        assertEquals(1, grey.distinct().size)
        assertTrue(grey[0] in 150..224)
    }

    @Test
    fun aPageSavedFromAFolderIsANewDocumentInIt() {
        SdkInitializer.initRealm(RuntimeEnvironment.getApplication())
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.createObject(RealmFoldBean::class.java, "scan-folder").apply { title = "票据"; isFolder = true }
        }
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "folder-page.png")
        picture.outputStream().use {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // DocumentInnerActivity's scan button hands the folder's id on as currentId.
        val editor = assertClosesAtTheLicence("/picedit/PicEditSingleActivity", bundleOf("type" to 0, "currentId" to "scan-folder",
            "data" to PicEditCropBean().apply { sourcePath = picture.path; cropPoints = arrayOf(Point(0, 0), Point(60, 0), Point(60, 80), Point(0, 80)) }),
            PicEditSingleActivity::class.java)
        // Behind the gate: the page is saved.
        editor.findViewById<View>(R.id.complite).performClick()
        val inFolder = { Realm.getDefaultInstance().where(RealmFoldBean::class.java).equalTo("folderId", "scan-folder").findAll() }
        TouristSession.await { inFolder().firstOrNull() }

        // The folder stays a folder, and the page is a new document inside it.
        assertTrue(Realm.getDefaultInstance().where(RealmFoldBean::class.java).equalTo("id", "scan-folder").findFirst()!!.isFolder)
        assertEquals(1, inFolder().single().images.size)
    }

    @Test
    fun touristsOcrFromTheSinglePageEditorReachesTheVipCentre() {
        TouristSession.keepSignedIn("""{"id":4,"token":"t4"}""") // a signed-in tourist, unpaid
        // TakePhotoLearnScannerUI (the camera's OCR mode) opens the editor for OCR.
        val sample = Gson().fromJson("""{"id":2,"textin_route":"recognize","popup_title":"文字识别"}""", FirstExperienceBean::class.java)
        val editor = assertClosesAtTheLicence("/picedit/PicEditSingleActivity",
            bundleOf("type" to 4, "exper_data" to sample, "title" to "文字识别"), PicEditSingleActivity::class.java)
        // The scanner licence stands before the editor's tools; the test begins behind it: its OCR step.
        editor.findViewById<View>(R.id.complite).performClick()
        val vip = TouristSession.opened(editor)
        assertEquals(VIPCenterActivity::class.java.name, vip.component!!.className)
        assertEquals("ocr", vip.getStringExtra("orderFrom"))
    }

    @Test
    fun ocrPagePrepStopsAtTheScannerLicence() {
        // TakePhotoLearnScannerUI (the camera's OCR mode): the shots as taken.
        assertClosesAtTheLicence("/picedit/OcrEditNewActivity", bundleOf("imagePaths" to arrayListOf("page.jpg"),
            "orderFromUM" to "Recognize"), OcrEditNewActivity::class.java)
    }
}
