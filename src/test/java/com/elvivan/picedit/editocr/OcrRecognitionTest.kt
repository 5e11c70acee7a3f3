package com.elvivan.picedit.editocr

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import app.init.SdkInitializer
import app.network.TouristSession
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.elvivan.module.common.bean.PicEditCropBean
import com.elvivan.module.common.bean.RealmFileBean
import com.elvivan.ocr.pack_ocr.activity.OCRActivity
import com.elvivan.module.common.bean.RealmFoldBean
import com.elvivan.picedit.R
import com.elvivan.picedit.bean.OcrRegion
import com.elvivan.picedit.bean.OcrResultBean
import com.elvivan.picedit.bean.PageNewBean
import com.elvivan.picedit.bean.RegionX
import com.elvivan.picedit.bean.RelamOcrBean
import com.elvivan.picedit.bean.WordsInfo
import com.elvivan.picedit.editocr.newresult.OcrDetailEditorActivity
import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity
import com.elvivan.picedit.editocr.newresult.fragment.OcrEditFragment
import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealEditFragment
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * B7: a document's pages open in the OCR result screen; the page with no result goes to the app's
 * OCR endpoint (the server stand-in, whose OCR service cannot be had here) and the app's message
 * for the server's failure is shown; the page with a stored result opens the box viewer, which
 * draws the recognised line's box over the picture. The older OCR screen sends its page the same
 * way and, on the service's error, only closes its loading.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the box viewer draws the boxes into the picture
class OcrRecognitionTest {
    @get:Rule
    val folder = TemporaryFolder()

    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    @Test
    fun documentPagesGoToTheServerAndAStoredResultOpensTheBoxViewer() {
        val app = RuntimeEnvironment.getApplication()
        TouristSession.routeFromThisApp()
        SdkInitializer.initRealm(app)
        val pictures = listOf("a.jpg", "b.jpg").map { name ->
            folder.newFile(name).also {
                ImageUtils.save(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) },
                    it, Bitmap.CompressFormat.JPEG)
            }.path
        }
        // Page 1 was never recognised; page 2 holds the result an earlier recognition stored.
        val stored = RelamOcrBean(false, OcrResultBean(mutableListOf(OcrRegion(listOf(RegionX(listOf(WordsInfo("5,5,40,5,40,20,5,20", "合同"))))))))
        Realm.getDefaultInstance().executeTransaction { realm ->
            val fold = realm.createObject(RealmFoldBean::class.java, "ocr-doc")
            for ((i, path) in pictures.withIndex()) {
                fold.images.add(realm.createObject(RealmFileBean::class.java, "ocr-p$i").apply {
                    image = path
                    updateTime = i.toLong()
                    if (i == 1) newRecognizeText = Gson().toJson(stored)
                })
            }
        }
        // The document's "recognise text" (DocumentDetailActivity, behind its VIP gate) opens it so.
        ARouter.getInstance().build("/picedit/OcrResultActivity").withString("currentId", "ocr-doc").navigation(app)
        val result = Robolectric.buildActivity(OcrNewResultActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The server answered (status 503): the app's message for a server-side failure.
        TouristSession.await { ShadowToast.getTextOfLatestToast() }
        assertEquals("服务器处理请求出错", ShadowToast.getTextOfLatestToast())

        val pages = result.supportFragmentManager.fragments.filterIsInstance<OcrEditFragment>().single()
        pages.requireView().findViewById<View>(R.id.btn_next_button).performClick()
        ShadowLooper.idleMainLooper()
        result.findViewById<View>(R.id.btn_detail_look).performClick()
        val viewer = Robolectric.buildActivity(OcrDetailEditorActivity::class.java, TouristSession.opened(result)).setup().get()
        // The stored line's box is drawn over page 2's picture; outside it the picture stays white.
        val shown = (viewer.findViewById<ImageView>(R.id.ocr_image).drawable as BitmapDrawable).bitmap
        assertNotEquals(Color.WHITE, shown.getPixel(20, 12))
        assertEquals(Color.WHITE, shown.getPixel(50, 60))
    }

    @Test
    fun aPictureWithNoTextShowsAnEmptyResult() {
        val app = RuntimeEnvironment.getApplication()
        TouristSession.routeFromThisApp()
        SdkInitializer.initRealm(app)
        val picture = folder.newFile("blank.jpg").also {
            ImageUtils.save(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) },
                it, Bitmap.CompressFormat.JPEG)
        }.path
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.createObject(RealmFoldBean::class.java, "blank-doc").images
                .add(realm.createObject(RealmFileBean::class.java, "blank-p0").apply { image = picture })
        }
        ARouter.getInstance().build("/picedit/OcrResultActivity").withString("currentId", "blank-doc").navigation(app)
        val result = Robolectric.buildActivity(OcrNewResultActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TouristSession.await { ShadowToast.getTextOfLatestToast() }

        // The recognition of a picture with no text holds no region; the edit page shows it empty.
        val page = result.supportFragmentManager.fragments.filterIsInstance<OcrEditFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<OcrRealEditFragment>().single()
        page.showResult(OcrResultBean(mutableListOf()))
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.ShadowLayout).visibility)
    }

    @Test
    fun olderOcrScreenSendsThePageAndClosesItsLoadingOnTheServersError() {
        val app = RuntimeEnvironment.getApplication()
        TouristSession.routeFromThisApp()
        val picture = folder.newFile("page.jpg").also {
            ImageUtils.save(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888), it, Bitmap.CompressFormat.JPEG)
        }.path
        // PicEditActivity.jumpToOcr: the first page's crop, its bean and the document.
        ARouter.getInstance().build("/ocr/OCRActivity").with(bundleOf("imagePaths" to arrayListOf(picture),
            "data" to arrayListOf(PicEditCropBean().apply { sourcePath = picture }), "currentId" to "")).navigation(app)
        val ocr = Robolectric.buildActivity(OCRActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val popups = { (ocr.window.decorView as ViewGroup).children.count { it is BasePopupView } }
        assertEquals(1, popups())

        // The picture is uploaded, the OCR endpoint answers with its error: the screen only
        // closes its loading and shows no words.
        TouristSession.await { if (popups() == 0) true else null }
        assertEquals(0, popups())
        assertEquals("", ocr.findViewById<TextView>(com.elvivan.ocr.R.id.editText).text.toString())
        assertNotEquals("文字识别失败，请稍后重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resultTextIsCopiedWithItsParagraphBreaks() {
        // Two recognised blocks: "a","b" and "c". Paragraphs on: blocks apart by a blank line;
        // paragraphs off: one line each.
        val lines = { words: List<String> -> RegionX(words.map { WordsInfo(null, it) }) }
        val result = OcrResultBean(mutableListOf(OcrRegion(listOf(lines(listOf("a", "b")), lines(listOf("c"))))))
        val page = OcrRealEditFragment().apply { setData(PageNewBean(null, result, "page.jpg")) }

        assertEquals("ab\r\n\nc", page.getPlainText())
        assertEquals("a\r\nb\r\nc", page.getTextWithLineBreaks())
    }
}
