/*
 * Drives SwitchPresenter.convert on a real file through an anonymous view and pumps the main
 * looper until the view hears of a failure. The view keeps the bean it is handed in
 * onConvertFailed and counts calls to provideLifecycleOwner. onDownloadReady fails the test at
 * once. The server rule spans the whole class, while the temporary folder is made afresh for each
 * test.
 */
package com.elvivan.implement_module_function.document_change

import android.os.Looper
import androidx.activity.ComponentActivity
import app.network.TouristSession
import com.elvivan.module.common.bean.RealmOutFileBean
import document.switcher.ClothesListContract
import document.switcher.SwitchPresenter
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertSame
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * B9: the conversion centre uploads the chosen file to the object store and asks the conversion
 * service, which cannot be had here; the page hears that this file's conversion failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ConversionCentreTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aChosenFileIsUploadedAndItsFailedConversionReported() {
        // The bean must point at a file that exists, in the rule's folder, which is removed after
        // the test.
        val file = folder.newFile("report.docx").apply { writeText("quarterly report") }
        val bean = RealmOutFileBean().apply { title = "report.docx"; path = file.path }
        // An activity set up through its lifecycle serves as both the view's context and its
        // lifecycle owner.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var failed: RealmOutFileBean? = null
        var requests = 0
        val presenter = SwitchPresenter()
        presenter.attachView(object : ClothesListContract.View {
            override fun onConvertFailed(bean: RealmOutFileBean) {
                failed = bean
            }

            override fun onDownloadReady(path: String, fileName: String, bean: RealmOutFileBean) =
                fail("converted without the conversion service: $path")

            override fun provideContext() = screen
            // Every call adds one to the count; the final assertion needs it to be exactly 1.
            override fun provideLifecycleOwner() = screen.also { requests++ }
            override fun showMessage(message: String) {}
            override fun showError(msg: String) {}
            override fun showLoading(msg: String?) {}
            override fun showLoading(msg: String, cancelable: Boolean) {}
            override fun hideLoading() {}
        })

        presenter.convert(bean, 1)
        // Callbacks posted to the main looper only run when idle() drains it, so sleeping alone
        // would never deliver them; this gives up after 1000 rounds of 10 ms, about ten seconds.
        for (i in 0 until 1000) {
            if (failed != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // assertSame checks identity: the view must get back this very bean object, not an equal
        // one.
        assertSame(bean, failed)
        // the upload went through: only the conversion request is bound to the page's lifecycle
        assertEquals(1, requests)
    }
}
