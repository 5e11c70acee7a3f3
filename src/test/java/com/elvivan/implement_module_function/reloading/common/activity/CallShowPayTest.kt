package com.elvivan.implement_module_function.reloading.common.activity

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.contract.FileDownloadContract
import app.network.TouristSession
import app.reloading.presenter.SetCallShowPayPresenter
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A18, buying a call show: the pay screen's presenter orders the video from the server and hands
 * the order to Alipay, whose stand-in answers unpaid, so the screen hears of a failed payment and
 * never of a bought call show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CallShowPayTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    private val seen = mutableListOf<String>()
    private val host = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()

    private val screen = object : FileDownloadContract.FileDownloadView {
        override fun provideContext(): Context = host
        override fun provideLifecycleOwner(): LifecycleOwner = host
        override fun showMessage(message: String) { seen.add("message") }
        override fun showError(msg: String) { seen.add("error") }
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun startDownload() {}
        override fun onFileStart() {}
        override fun onProgress(progress: Int) {}
        override fun onFileSaved() {}
        override fun onFilePaused() {}
        override fun onFileFailed() {}
        override fun onFileCanceled() { seen.add("paid") }
    }

    @Test
    fun anAlipayOrderIsAnsweredUnpaid() {
        TouristSession.login("D18")
        val presenter = SetCallShowPayPresenter()
        presenter.attachView(screen)

        presenter.resumeFile(101)
        val end = System.currentTimeMillis() + 15_000
        while (seen.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The order stands at the server, unpaid; the screen hears only of the failed payment.
        val order = server.get().backend.orders.single()
        assertEquals(listOf("alipayldx", "false"), listOf(order.kind, order.paid.toString()))
        assertEquals(listOf("message"), seen)
    }
}
