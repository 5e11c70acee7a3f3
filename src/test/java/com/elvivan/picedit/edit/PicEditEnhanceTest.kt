/*
 * Calls PicEditMutiplePresenter.scanImage against the test server and records which results reach
 * the view, and in what order. A recording view turns each callback into a string. The server rule
 * runs for the whole class, the ComponentActivity supplies context and lifecycle, and the test
 * pumps the main looper until the scan result arrives.
 */
package com.elvivan.picedit.edit

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.contract.PicEditContract
import app.network.TouristSession
import com.elvivan.picedit.bean.DeHandWriteBean
import com.elvivan.picedit.bean.ExcelBean
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import picedit.edit.presenter.PicEditMutiplePresenter

/**
 * B4/B5: the editors' enhance ("scan") of an uploaded page goes to the server stand-in, whose
 * enhance service cannot be had here; the page gets the app's failure message and no enhanced
 * picture, so it leaves its scanning state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PicEditEnhanceTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    @Test
    fun enhanceReportsTheServiceFailure() {
        val activity = Robolectric.setupActivity(ComponentActivity::class.java)
        val events = mutableListOf<String>()

        val presenter = PicEditMutiplePresenter()
        presenter.attachView(RecordingEditor(activity, events))
        // The page URL is built from the app.server.url system property.
        presenter.scanImage(System.getProperty("app.server.url") + "/static/page.jpg", false)
        val end = System.currentTimeMillis() + 10000
        // The answer is posted back asynchronously, so the main looper is drained every 20 ms
        // until a "scan:" event arrives or 10 s pass. On timeout the list stays short and the
        // assertion below fails.
        while (events.none { it.startsWith("scan:") } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // The failure message must come before the null scan result; no error callback is
        // expected.
        assertEquals(listOf("message:服务器处理请求出错", "scan:null"), events)
    }

    private class RecordingEditor(
        private val activity: ComponentActivity,
        private val events: MutableList<String>,
    ) : PicEditContract.PicEditView {
        /**
         * Each override records its callback under its own prefix, so the list shows both which
         * result arrived and its value.
         */
        override fun showScanResult(url: String?, isIdCard: Boolean) { events.add("scan:$url") }
        override fun showMoireResult(url: String?) { events.add("moire:$url") }
        override fun showHandWriteResult(bean: DeHandWriteBean?) { events.add("handwrite") }
        override fun showImageUrl(url: String?) { events.add("image:$url") }
        override fun showFallbackImage(url: String?) { events.add("fallback:$url") }
        override fun showExcelTable(bean: ExcelBean) { events.add("excel") }
        override fun provideContext(): Context = activity
        override fun provideLifecycleOwner(): LifecycleOwner = activity
        override fun showMessage(message: String) { events.add("message:$message") }
        override fun showError(msg: String) { events.add("error:$msg") }
        /**
         * Loading callbacks record nothing, so only messages, errors and results appear in events.
         */
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
    }
}
