package com.elvivan.implement_module_function.reloading.common.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import app.network.TouristSession
import app.settings.AppSettings
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.gromore.GMFeedADManager
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingPreviewAdapter
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A17, making and saving. An effect template's make is for members, so the preview sends an unpaid
 * user to the VIP centre; a page of templates loaded ahead goes in after the shown one. The progress screens, opened with the extras the preview sends: an unpaid
 * user's screen asks for its feed ad (A21; the ad stand-in has none, and the screen goes on), and the
 * user waits out the free countdown or opens the VIP centre; polling asks the server for the task,
 * and as the face-swap and painting services cannot be had here, each screen shows its error popup,
 * whose close ends the screen. A made effect picture counts down to its result, and saving a result
 * (picture or video, opened with the extras the progress screens send) is for members.
 */
@RunWith(RobolectricTestRunner::class)
class MakeAndSaveTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    private val template = ReloadingBean().apply { id = 101 }

    /** Runs the app's clock until the screen shows its error popup (15 s at most). */
    private fun errorPopup(screen: Activity): ChangeFaceErrorXPopup {
        val decor = screen.window.decorView as ViewGroup
        repeat(300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<ChangeFaceErrorXPopup>().firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no error popup")
    }

    private fun closesOnTheServiceError(screen: Activity) {
        errorPopup(screen).findViewById<View>(R.id.xpopup_close).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
    }

    private fun videoMaking(waitTime: Int): ReloadingVideoMakingActivity {
        TouristSession.login("D17M")
        val intent = Intent().putExtra("changeFaceBean", template).putExtra("pageStartFrom", 1)
            .putExtra("changeFaceTaskBean", ChangeFaceTaskBean(task_id = 9, wait_time = waitTime))
        return Robolectric.buildActivity(ReloadingVideoMakingActivity::class.java, intent).setup().get()
    }

    @Test
    fun unpaidVideoWaitOffersTheVipCentre() {
        val screen = videoMaking(30)
        ShadowLooper.idleMainLooper()
        // The feed ad's manager follows the screen's lifecycle once the screen asks for the ad.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(screen.lifecycle)
        assertTrue((observers as Iterable<Map.Entry<*, *>>).any { it.key is GMFeedADManager })
        assertEquals(0, screen.findViewById<ViewGroup>(R.id.ad_container_view).childCount)
        val vip = screen.findViewById<View>(R.id.start_vip_center)
        assertEquals(View.VISIBLE, vip.visibility)
        vip.performClick()
        assertEquals(VIPCenterActivity::class.java.name, TouristSession.opened(screen).component!!.className)
    }

    @Test
    fun videoPollEndsWithTheServiceError() = closesOnTheServiceError(videoMaking(0))

    @Test
    fun pictureTaskPollEndsWithTheServiceError() {
        TouristSession.login("D17P")
        val intent = Intent().putExtra("changeFaceBean", template).putExtra("taskId", "t1")
        closesOnTheServiceError(Robolectric.buildActivity(ReloadingPictureMakingActivity::class.java, intent).setup().get())
    }

    @Test
    fun effectPictureCountsDownToItsResultWhoseSaveOpensTheVipCentre() {
        TouristSession.login("D17R")
        AppSettings.setEffectImageData(server.get().origin() + "/static/tpl-301.png") // the preview's made picture
        val making = Robolectric.buildActivity(ReloadingPictureMakingActivity::class.java, Intent().putExtra("changeFaceBean", template)).setup().get()
        val result = Robolectric.buildActivity(ReloadingPictureMakeSuccessActivity::class.java, TouristSession.opened(making)).setup().get()
        result.findViewById<View>(R.id.save_image).performClick()
        assertEquals(VIPCenterActivity::class.java.name, TouristSession.opened(result).component!!.className)
    }

    @Test
    fun effectTemplateMakeOpensTheVipCentreForAnUnpaidUser() {
        TouristSession.login("D17E")
        val effect = ReloadingMultitypeBean(ReloadingBean().apply { id = 301; api_type = 3 })
        val intent = Intent().putExtra("pageFrom", 1).putExtra("reloadingMultitypeBeanList", arrayListOf(effect))
        val preview = Robolectric.buildActivity(ReloadingPreviewActivity::class.java, intent).setup().get()
        val pages = preview.findViewById<ViewGroup>(R.id.pager).getChildAt(0) as RecyclerView
        val page = TouristSession.await { pages.findViewHolderForAdapterPosition(0) }!!.itemView
        ShadowLooper.idleMainLooper()
        page.findViewById<View>(R.id.start_change_face).performClick()
        assertEquals(VIPCenterActivity::class.java.name, TouristSession.opened(preview).component!!.className)
    }

    @Test
    fun aPageLoadedAheadIsInsertedAfterTheShownOne() {
        val effect = ReloadingMultitypeBean(ReloadingBean().apply { id = 301; api_type = 3 })
        val intent = Intent().putExtra("pageFrom", 1).putExtra("reloadingMultitypeBeanList", arrayListOf(effect))
        val preview = Robolectric.buildActivity(ReloadingPreviewActivity::class.java, intent).setup().get()
        val pages = (preview.findViewById<ViewGroup>(R.id.pager).getChildAt(0) as RecyclerView).adapter as ReloadingPreviewAdapter
        val inserted = mutableListOf<Pair<Int, Int>>()
        pages.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })
        pages.addData(listOf(ReloadingMultitypeBean(ReloadingBean().apply { id = 302; api_type = 3 })), false) // the next page's templates
        assertEquals(listOf(1 to 1), inserted)
    }

    @Test
    fun unpaidVideoSaveOpensTheVipCentre() {
        TouristSession.login("D17S")
        val intent = Intent().putExtra("videoUrl", "").putExtra("changeFaceBean", template).putExtra("pageStartFrom", 1)
        val screen = Robolectric.buildActivity(ReloadingVideoMakeSuccessActivity::class.java, intent).setup().get()
        val save = screen.findViewById<View>(R.id.save_video)
        assertTrue("the menu's save button shown with a size", save.isShown && save.width > 0 && save.height > 0)
        save.performClick()
        assertEquals(VIPCenterActivity::class.java.name, TouristSession.opened(screen).component!!.className)
    }
}
