package com.elvivan.implement_module_function.reloading.common.activity

import android.content.Intent
import android.widget.TextView
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.module.common.R
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A19, a wallpaper that needs VIP: the reminder screen shows the server's reminder and its button
 * opens the VIP centre (the gate); the pay screen is never reached without the centre's OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WallpaperVipRemindTest {
    @Test
    fun reminderOpensTheVipCentre() {
        val intent = Intent().putExtra("videoId", 7L).putExtra("videoUrl", "http://127.0.0.1/v.mp4")
            .putExtra("remindContent", "开通VIP即可设置壁纸")
        val screen = Robolectric.buildActivity(SetWallPagerVIPRemindActivity::class.java, intent).setup().get()
        assertEquals("开通VIP即可设置壁纸", screen.findViewById<TextView>(R.id.vip_remind_content).text.toString())

        screen.findViewById<TextView>(R.id.start_vip_center).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VIPCenterActivity::class.java.name, next.component?.className)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
