package com.elvivan.module.common.feedback

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.ocr.contract.OcrContracts
import app.provider.FeedbackPresenter
import me.charity.core.app.BaseApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.LocalApiServer

/**
 * A11, feedback: the feedback page's presenter sends the text, picture links and category to the
 * app's server, which keeps it, and the page then shows its thank-you popup; text the server
 * refuses comes back as the page's error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FeedbackSubmitTest {
    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalApiServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val shown = mutableListOf<String>()

    @Test
    fun feedbackIsKeptByTheServerAndRefusedWhenBlank() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val presenter = FeedbackPresenter()
        presenter.attachView(object : OcrContracts.OcrViewContract {
            override fun provideContext(): Context = screen
            override fun provideLifecycleOwner(): LifecycleOwner = screen
            override fun showMessage(message: String) {}
            override fun showError(error: String) { shown += "error: $error" }
            override fun showLoading(msg: String?) {}
            override fun showLoading(msg: String, cancelable: Boolean) {}
            override fun hideLoading() {}
            override fun onSessionExpired() { shown += "thanks" }
            override fun onPhotoUploadSuccess(url: String?) {}
        })

        presenter.submit("扫描后图片发灰", "https://oss.example/a.png", "功能异常")
        waitFor(1)
        presenter.submit(" ", "", "功能异常")
        waitFor(2)

        assertEquals(listOf("thanks", "error: 请输入反馈内容"), shown)
        assertEquals("扫描后图片发灰", server.backend.feedback.single()["question"])
    }

    private fun waitFor(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (shown.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(shown.toString(), count, shown.size)
    }
}
