/*
 * Starts the web page activity with a url extra and a title extra, then checks the url the web
 * view last loaded and the title field the page keeps.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import android.content.Intent
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A5, web pages: the app's web page (route /common/WebViewActivity) loads the link it is given
 * under the given title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WebPageTest {
    @Test
    fun pageLoadsItsLink() {
        val url = "http://127.0.0.1/useragreement?channel=default"
        val opened = Intent(RuntimeEnvironment.getApplication(), ContractUSActivity::class.java)
            .putExtra("url", url).putExtra("title", "用户协议")

        val page = Robolectric.buildActivity(ContractUSActivity::class.java, opened).setup().get()
        // Robolectric's WebView shadow records the url passed to loadUrl without touching the
        // network, so a local address is enough.
        assertEquals(url, shadowOf(page.mBinding.webView).lastLoadedUrl)
        assertEquals("用户协议", page.mWebTitle)
    }
}
