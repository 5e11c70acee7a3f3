package com.elvivan.scan.mine

import app.http.ApiClient
import app.network.TouristSession
import app.settings.AppSettings
import com.elvivan.scan.R
import com.elvivan.scan.entrance.activity.AgreementActivity
import com.elvivan.scan.entrance.activity.WebViewLoveActivity
import com.elvivan.export_module_function.bean.WebsiteConfigBean
import com.elvivan.implement_module_function.pack_mine.activity.ContactServiceActivity
import com.elvivan.scan.mine.activity.CommonProblemActivity
import com.elvivan.scan.mine.activity.SubscribeManagerActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A9, the Mine tab's settings rows (ad settings, FAQ, subscription management, update check) and A5, its agreement and filing (web page) rows, for a signed-in tourist. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    private lateinit var user: JsonObject

    @Before
    fun signIn() {
        user = TouristSession.login("SET1")
    }

    /** Turning the personalised-ads switch off is stored, and the page shows the stored choice when opened again. */
    @Test
    fun adSwitchIsStoredAndShownAgain() {
        AppSettings.isFlagTwentySix = true // personalised ads on, as after install
        val opened = TouristSession.fromMineTab(R.id.pure_mode)
        val page = Robolectric.buildActivity(PureModeActivity::class.java, opened).setup().get()
        page.binding.switchButtonAd.performClick()
        assertFalse(AppSettings.isFlagTwentySix)

        val again = Robolectric.buildActivity(PureModeActivity::class.java, opened).setup().get()
        assertFalse(again.binding.switchButtonAd.isChecked)
    }

    /** The FAQ row gets the help site from the server and the FAQ page opens it with the user's token. */
    @Test
    fun faqOpensTheServersHelpSite() {
        val token = user.get("token").asString
        val faq = Robolectric.buildActivity(CommonProblemActivity::class.java, TouristSession.fromMineTab(R.id.common_problem)).setup().get()
        val url = shadowOf(faq.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(url, url.contains("/useragreement/?host_number=400-000-0000&token=$token&timestamp="))
    }

    /**
     * The subscription row shows once the user has a paid order: ordered as the VIP centre orders it, and the test's
     * own call marks it paid (the pay stand-in answers unpaid). It opens the subscription page the server names.
     */
    @Test
    fun subscriptionRowOpensTheServersPageOnceAnOrderIsPaid() {
        ApiClient.postForm("/index/order/alipay").add("goodsId", 1).add("type", "1").asClass(String::class.java).blockingFirst()
        server.get().backend.orders.last().paid = true
        val opened = TouristSession.fromMineTab(R.id.subscribe_manager)
        assertEquals(1, (opened.getSerializableExtra("bean") as WebsiteConfigBean).is_show) // the answer shows the row
        val page = Robolectric.buildActivity(SubscribeManagerActivity::class.java, opened).setup().get()
        val url = shadowOf(page.binding.webView).lastLoadedUrl
        assertTrue(url, url.startsWith("${server.get().origin()}/useragreement/?host_number=400-000-0000&token=${user.get("token").asString}&"))
    }

    /** The privacy row opens the agreement page on the privacy statement of the app's server. */
    @Test
    fun privacyRowOpensTheServersStatement() {
        val page = Robolectric.buildActivity(AgreementActivity::class.java, TouristSession.fromMineTab(R.id.privacy_agreement)).setup().get()
        val url = shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.startsWith(server.get().origin()) && url.contains("/privacystatement?channel="))
    }

    /** The filing row opens the web page on the filing site, under its title. */
    @Test
    fun filingRowOpensItsWebPage() {
        val settings = Robolectric.buildActivity(MoreSettingActivity::class.java, TouristSession.fromMineTab(R.id.bar_setting)).setup().get()
        settings.findViewById<android.view.View>(R.id.layer_beian).performClick()
        val page = Robolectric.buildActivity(WebViewLoveActivity::class.java, TouristSession.opened(settings)).setup().get()
        assertEquals("https://beian.miit.gov.cn", shadowOf(page.binding.webView).lastLoadedUrl)
        assertEquals("备案查询", (page.titleBar!!.getChildAt(1) as android.widget.TextView).text.toString())
    }

    /** The contact row gets the refund status from the server and opens the contact page with it. */
    @Test
    fun contactRowOpensTheContactPage() {
        val settings = Robolectric.buildActivity(MoreSettingActivity::class.java, TouristSession.fromMineTab(R.id.bar_setting)).setup().get()
        settings.findViewById<android.view.View>(R.id.contact_service).performClick()
        val opened = TouristSession.opened(settings)
        assertEquals(ContactServiceActivity::class.java.name, opened.component!!.className)
        assertEquals(0, (opened.getSerializableExtra("bean") as WebsiteConfigBean).is_show)
    }

    /** The update row asks the server, which has no newer version than this one: the page says so and offers no update. */
    @Test
    fun updateRowFindsThisVersionNewest() {
        val page = Robolectric.buildActivity(MoreSettingActivity::class.java, TouristSession.fromMineTab(R.id.bar_setting)).setup().get()
        assertEquals("App update", page.binding.appUpdate.leftView.text.toString()) // the row shows its label
        page.findViewById<android.view.View>(R.id.app_update).performClick()
        val toast = TouristSession.await { ShadowToast.getLatestToast() }
        assertEquals("已经是最新版本了", toast.view!!.findViewById<android.widget.TextView>(android.R.id.message).text.toString())
    }
}
