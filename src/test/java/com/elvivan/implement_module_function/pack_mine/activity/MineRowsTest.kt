package com.elvivan.implement_module_function.pack_mine.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.http.ApiClient
import app.network.TouristSession
import app.settings.AppSettings
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionVideoFaceListFragment
import com.elvivan.implement_module_function.R
import com.elvivan.start.ScannerShowApp
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.LocalApiServer

/**
 * The Mine tab's screens, each opened with its route's activity as the tab's row opens it, driven to its
 * result with the app's server stand-in: A12 benefit code, A18 call-show manager, A20 My collection, A13 the VIP centre.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScannerShowApp::class)
class MineRowsTest {
    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalApiServer.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun signIn() {
        TouristSession.login("ROWS")
    }

    /** Opens the screen as the Mine tab's row does (its route's activity). */
    private fun <T : AppCompatActivity> open(screen: Class<T>): T {
        return Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen)).setup().get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A12, from the Mine tab's row: an empty code is refused; a code the server holds opens the benefit it grants, which the user takes. */
    @Test
    fun benefitCodeRowRefusesAnEmptyCodeAndRedeemsAHeldOne() {
        server.backend.addEquityCode("GIFT9", JsonObject().apply {
            addProperty("message", "七天会员已到账")
            addProperty("discount_price", "0")
        })
        val screen = Robolectric.buildActivity(EquityCodeCenterActivity::class.java, TouristSession.fromMineTab(com.elvivan.scan.R.id.equity_btn)).setup().get()

        screen.findViewById<View>(R.id.open_equity).performClick()
        assertEquals("请输入权益码", ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.equity_input).setText("GIFT9")
        Thread.sleep(1_000) // the screen's click guard drops a second tap within a second
        screen.findViewById<View>(R.id.open_equity).performClick()
        idleUntil { screen.window.decorView.findViewById<TextView>(R.id.equity_content) != null }
        assertEquals("七天会员已到账", screen.window.decorView.findViewById<TextView>(R.id.equity_content).text.toString())
        screen.window.decorView.findViewById<View>(R.id.xpopup_enter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    /** A18: the call-show manager refuses to switch the call show on before a call-show video is made. */
    @Test
    fun callShowManagerAsksForAVideoFirst() {
        val screen = open(CallShowManageActivity::class.java)

        screen.findViewById<View>(com.elvivan.module.common.R.id.open_call_show).performClick()
        assertEquals("请先生成你的来电秀视频", ShadowToast.getTextOfLatestToast())
        assertFalse(AppSettings.isRingingNotifyEnabled())
        assertFalse(screen.findViewById<View>(com.elvivan.module.common.R.id.open_call_show).isSelected)
    }

    /** A20: My collection's first page lists the face-swap videos the user collected. */
    @Test
    fun collectionListsTheCollectedVideos() {
        ApiClient.post("/index/memberupgrade/addcollection").add("temp_id", 101).asClass(String::class.java).blockingFirst()
        val screen = open(MyCollectionActivity::class.java)
        val list = screen.supportFragmentManager.fragments.filterIsInstance<CollectionVideoFaceListFragment>().single()
        idleUntil { list.mMyCollectionFaceAdapter.data.isNotEmpty() }
        assertEquals(listOf("海边漫步"), list.mMyCollectionFaceAdapter.data.map { it.title })
    }

    /** A13: the VIP centre shows the server's plans (its unpaid order: VipCentreTest). */
    @Test
    fun vipCentreShowsTheServersPlans() {
        val screen = Robolectric.buildActivity(VIPCenterActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VIPCenterActivity::class.java).putExtra("orderFrom", "mine")).setup().get()
        val plans = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.package_recycler_view)
        idleUntil { (plans.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, plans.adapter!!.itemCount)
    }
}
