package com.elvivan.implement_module_function.reloading.common.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.helper.VipUtils
import app.network.TouristSession
import app.settings.AppSettings
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A18/A19 for an unpaid user: on a made video's result screen, setting it as the call show or the wallpaper checks
 * the purchase and the membership with the server and offers it in a popup; taking it "without tip" opens the VIP
 * reminder with the server's prompt (and no offer again today), whose button opens the VIP centre: the gate before
 * the pay screens.
 */
@RunWith(RobolectricTestRunner::class)
class ExtraServiceGateTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    private fun <T : Activity> offerLeadsToTheVipCentre(button: Int, withoutTip: Int, reminder: Class<T>, prompt: String) {
        TouristSession.login("GATE")
        TouristSession.routeFromThisApp()
        val made = Intent().putExtra("videoUrl", "").putExtra("changeFaceBean", ReloadingBean().apply { id = 101 })
        val result = Robolectric.buildActivity(ReloadingVideoMakeSuccessActivity::class.java, made).setup().get()
        result.findViewById<View>(button).performClick()
        TouristSession.await { result.window.decorView.findViewById<View>(withoutTip) }!!.performClick()

        val opened = TouristSession.opened(result)
        assertEquals(reminder.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(reminder, opened).setup().get()
        assertEquals(prompt, screen.findViewById<TextView>(R.id.vip_remind_content).text.toString())
        screen.findViewById<View>(R.id.start_vip_center).performClick()
        assertEquals(VIPCenterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun callShowOfferLeadsToTheVipCentre() {
        AppSettings.setTipsDayMillis(0)
        offerLeadsToTheVipCentre(R.id.set_call_show, R.id.set_call_show_without_tip, SetCallShowVIPRemindActivity::class.java, "开通会员即可设置来电秀")
        assertFalse(AppSettings.isShowSetCallShowPopup())
    }

    @Test
    fun wallpaperOfferLeadsToTheVipCentre() {
        VipUtils.saveSetWallPagerTime(0)
        offerLeadsToTheVipCentre(R.id.set_wall_pager, R.id.set_wall_pager_without_tip, SetWallPagerVIPRemindActivity::class.java, "开通会员即可设置壁纸")
        assertFalse(AppSettings.isShowSetWallPagerPopup())
    }
}
