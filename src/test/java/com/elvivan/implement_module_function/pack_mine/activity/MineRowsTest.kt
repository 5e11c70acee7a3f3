package com.elvivan.implement_module_function.pack_mine.activity

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.http.ApiClient
import app.network.TouristSession
import app.settings.AppSettings
import androidx.recyclerview.widget.RecyclerView
import app.settings.FileStorage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.implement_module_function.pack_mine.fragment.CallShowMyReloadingListFragment
import com.elvivan.implement_module_function.pack_mine.fragment.CollectionVideoFaceListFragment
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.scan.R as ScanR
import com.elvivan.module.common.R as CommonR
import com.elvivan.implement_module_function.service.wallpager.FaceWallPagerService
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The Mine tab's rows, each clicked on the main screen's Mine tab and its screen driven to its result with the
 * app's server stand-in: A12 benefit code, A18 call-show manager, A19 wallpaper manager, A20 My collection
 * (A13, the VIP centre: VipCentreTest). A bought video is ordered as the pay screens order it, and the test's own call marks the
 * order paid (the pay stand-in answers unpaid).
 */
@RunWith(RobolectricTestRunner::class)
class MineRowsTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    @Before
    fun signIn() {
        TouristSession.login("ROWS")
    }

    /** Clicks the row on the main screen's Mine tab and starts the screen it opens. */
    private fun <T : AppCompatActivity> fromMineRow(row: Int, screen: Class<T>): T {
        val opened = TouristSession.fromMineTab(row)
        assertEquals(screen.name, opened.component!!.className)
        return Robolectric.buildActivity(screen, opened).setup().get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Orders the video as the pay screens do; the test's own call marks the order paid. */
    private fun buy(videoId: Long, wallpaper: Boolean) {
        val order = ApiClient.post("/index/Order/alipayldx").add("video_id", videoId)
        if (wallpaper) order.add("business_type", 2)
        order.asClass(String::class.java).blockingFirst()
        server.get().backend.orders.last().paid = true
    }

    /** Clicks the list's item of the video and returns the screen it opens. */
    private fun clickItem(screen: AppCompatActivity, list: RecyclerView, videoId: Long): Intent {
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.any { (it as ReloadingBean).id == videoId } }
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { (it as ReloadingBean).id == videoId })!!.itemView.performClick()
        return TouristSession.opened(screen)
    }

    /** A12, from the Mine tab's row: an empty code is refused; a code the server holds opens the benefit it grants, which the user takes. */
    @Test
    fun benefitCodeRowRefusesAnEmptyCodeAndRedeemsAHeldOne() {
        server.get().backend.addEquityCode("GIFT9", JsonObject().apply {
            addProperty("message", "七天会员已到账")
            addProperty("discount_price", "0")
        })
        val screen = fromMineRow(ScanR.id.equity_btn, EquityCodeCenterActivity::class.java)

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

    /**
     * A18: the manager lists the bought call show; it is not switched on before a call-show video is made; the item
     * opens the remake screen, whose task the face-swap service cannot take, and once its video is stored, its preview.
     */
    @Test
    fun callShowRowListsTheBoughtVideoAndOpensItsScreens() {
        buy(101, wallpaper = false)
        AppSettings.setCustomTagValue("")
        val screen = fromMineRow(ScanR.id.bar_phone_call, CallShowManageActivity::class.java)
        screen.findViewById<View>(CommonR.id.open_call_show).performClick()
        assertEquals("请先生成你的来电秀视频", ShadowToast.getTextOfLatestToast())
        assertFalse(AppSettings.isRingingNotifyEnabled())

        val list = screen.supportFragmentManager.fragments.filterIsInstance<CallShowMyReloadingListFragment>().single()
        File(FileStorage.getFaceDir(), "face.jpg").writeBytes(ByteArray(64) { it.toByte() })
        val remake = Robolectric.buildActivity(RemakeCallShowActivity::class.java, clickItem(screen, list.recyclerView, 101)).setup().get()
        shadowOf(Looper.getMainLooper()).idle() // the face list is laid out: its first stored face is the chosen one
        remake.findViewById<View>(CommonR.id.start_make_call_show).performClick()
        idleUntil { remake.window.decorView.findViewById<TextView>(CommonR.id.error_message) != null }
        assertEquals("服务器处理请求出错", remake.window.decorView.findViewById<TextView>(CommonR.id.error_message).text.toString())

        File(FileStorage.getRingtoneVideoPath(101)).writeBytes(ByteArray(1))
        Thread.sleep(1_000) // the list's click guard drops a second tap within a second
        assertEquals(MyCallShowPreviewActivity::class.java.name, clickItem(screen, list.recyclerView, 101).component!!.className)
    }

    /**
     * A19: the manager lists the bought wallpaper (and not a bought call show); the item opens the remake screen, and once its video is stored,
     * its preview, which stores it as the wallpaper and opens the system's live-wallpaper preview on the app's
     * wallpaper service; once the user applies it there, the screen says so.
     */
    @Test
    fun wallpaperRowListsTheBoughtVideoAndSetsIt() {
        buy(101, wallpaper = false) // a call show: not the wallpaper manager's
        buy(102, wallpaper = true)
        File(FileStorage.getVideoFilePath(102)).delete() // the wallpaper folder outlives a run
        val screen = fromMineRow(ScanR.id.bar_phone_paper, WallPagerManageActivity::class.java)
        val list = screen.findViewById<RecyclerView>(CommonR.id.recycler_view)
        assertEquals(RemakeWallPagerActivity::class.java.name, clickItem(screen, list, 102).component!!.className)
        assertEquals(listOf(102L), screen.mWallPagerManageAdapter.data.map { it.id })

        File(FileStorage.getVideoFilePath(102)).writeBytes(ByteArray(1))
        Thread.sleep(1_000)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val preview = Robolectric.buildActivity(MyWallPagerPreviewActivity::class.java, clickItem(screen, list, 102)).setup().get()
        preview.findViewById<View>(CommonR.id.set_wall_pager).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        preview.window.decorView.findViewById<View>(CommonR.id.xpopup_remove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FileStorage.getVideoFilePath(102), AppSettings.coverImage)
        val chooser = shadowOf(preview).nextStartedActivityForResult
        assertEquals(ComponentName(preview, FaceWallPagerService::class.java),
            chooser.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        shadowOf(preview).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast())
    }

    /** A20: My collection's first page lists the face-swap videos the user collected; the item opens their preview. */
    @Test
    fun collectionRowListsTheCollectedVideosAndOpensTheirPreview() {
        ApiClient.post("/index/memberupgrade/addcollection").add("temp_id", 101).asClass(String::class.java).blockingFirst()
        val screen = fromMineRow(ScanR.id.bar_face_collect, MyCollectionActivity::class.java)
        val list = screen.supportFragmentManager.fragments.filterIsInstance<CollectionVideoFaceListFragment>().single()
        val preview = clickItem(screen, list.mBinding.recyclerView, 101)
        assertEquals(ReloadingPreviewActivity::class.java.name, preview.component!!.className)
    }
}
