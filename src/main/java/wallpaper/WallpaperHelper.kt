package wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import app.launcher.ActivityLauncher
import com.elvivan.implement_module_function.service.wallpager.FaceWallPagerService

/**
 * Sets the app's video wallpaper (FaceWallPagerService, which plays the stored wallpaper video):
 * opens the system's live-wallpaper preview on that service and runs onSet once the user applies it.
 */
object WallpaperHelper {
    @JvmStatic
    fun setWallpaper(launcher: ActivityLauncher, onSet: () -> Unit) {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(launcher.context, FaceWallPagerService::class.java)
        )
        launcher.launch(intent) { if (it.resultCode == Activity.RESULT_OK) onSet() }
    }
}
