package com.elvivan.implement_module_function.pack_mine.activity

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.settings.AppSettings
import app.settings.FileStorage
import com.elvivan.implement_module_function.service.wallpager.FaceWallPagerService
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A19, a bought wallpaper's preview: setting it asks for the sound mode, stores the video as the
 * wallpaper and opens the system's live-wallpaper preview on the app's wallpaper service; once the
 * user applies it there, the screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyWallpaperPreviewTest {
    @Test
    fun settingTheWallpaperOpensTheSystemPreviewOnTheAppsService() {
        val bean = ReloadingBean().apply { id = 7 }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val intent = Intent(RuntimeEnvironment.getApplication(), MyWallPagerPreviewActivity::class.java).putExtra("bean", bean)
        val screen = Robolectric.buildActivity(MyWallPagerPreviewActivity::class.java, intent).setup().get()

        screen.findViewById<android.view.View>(R.id.set_wall_pager).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.window.decorView.findViewById<android.view.View>(R.id.xpopup_remove).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(FileStorage.getVideoFilePath(7), AppSettings.coverImage)
        val chooser = shadowOf(screen).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.action)
        assertEquals(
            ComponentName(screen, FaceWallPagerService::class.java),
            chooser.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast())
    }
}
