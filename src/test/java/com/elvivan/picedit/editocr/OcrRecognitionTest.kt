package com.elvivan.picedit.editocr

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.ocr.upload.OcrUploadPresenter
import com.blankj.utilcode.util.ImageUtils
import com.elvivan.picedit.bean.OcrRegion
import com.elvivan.picedit.bean.OcrResultBean
import com.elvivan.picedit.bean.PageNewBean
import com.elvivan.picedit.bean.RegionX
import com.elvivan.picedit.bean.WordsInfo
import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealEditFragment
import me.charity.core.app.BaseApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import recognition.RecognitionContract
import stubserver.LocalApiServer

/**
 * B7: a page's picture goes to the app's OCR endpoint (the server stand-in, whose OCR service
 * cannot be had here); the result page is told the recognition failed and the app's message for
 * the server's failure is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OcrRecognitionTest {
    @get:Rule
    val folder = TemporaryFolder()

    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass @JvmStatic
        fun startServer() { server = LocalApiServer.startForApp() }

        @AfterClass @JvmStatic
        fun stopServer() { server.stop() }
    }

    @Test
    fun pageGoesToTheServerAndItsAnswerIsShown() {
        val activity = Robolectric.setupActivity(ComponentActivity::class.java)
        val results = mutableListOf<OcrResultBean?>()
        val page = RecordingPage(activity, results)
        val picture = folder.newFile("page.jpg")
        ImageUtils.save(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888), picture, Bitmap.CompressFormat.JPEG)

        val presenter = OcrUploadPresenter()
        presenter.attachView(page)
        presenter.recognizeFile(picture.path)
        val end = System.currentTimeMillis() + 10000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // The server answered (status 503): the app's message for a server-side failure, not a
        // connection one, and no result.
        assertEquals(listOf<OcrResultBean?>(null), results)
        assertEquals("服务器处理请求出错", ShadowToast.getTextOfLatestToast())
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

    private class RecordingPage(
        private val activity: ComponentActivity,
        private val results: MutableList<OcrResultBean?>,
    ) : RecognitionContract.RecognitionView {
        override fun showResult(bean: OcrResultBean?) { results.add(bean) }
        override fun onSessionExpired() { results.add(OcrResultBean(null)) }
        override fun provideContext(): Context = activity
        override fun provideLifecycleOwner(): LifecycleOwner = activity
        override fun showMessage(message: String) {}
        override fun showError(msg: String) {}
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
    }
}
