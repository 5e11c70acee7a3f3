/*
 * Robolectric tests of the permission flow behind MyWallPagerPreviewActivity's set button:
 * askToSetWallpaper brings the screen to the point where the explanation popup is up, answer sends
 * one result for the last permission request, and popup finds a view of a type among the decor's
 * children.
 */
package aop.manager

import android.Manifest
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.elvivan.implement_module_function.pack_mine.activity.MyWallPagerPreviewActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.widget.dialog.MessageXPopup
import me.charity.core.app.BaseApplication
import me.charity.core.widget.PermissonDesXpopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The woven @Permissions rule, on a bought wallpaper's "set": with storage not yet granted the
 * explanation popup shows while the system asks; refused, the method does not run and the
 * settings hint shows; granted in the dialog, the method runs once the explanation closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PermissionsAspectTest {
    private fun askToSetWallpaper(): MyWallPagerPreviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyWallPagerPreviewActivity::class.java)
            .putExtra("bean", ReloadingBean().apply { id = 7 })
        val screen = Robolectric.buildActivity(MyWallPagerPreviewActivity::class.java, intent).setup().get()
        // Each idle runs posted main-thread work, so the popup the click shows exists before its
        // xpopup_remove view is clicked and the permission request has been made.
        screen.findViewById<View>(R.id.set_wall_pager).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.window.decorView.findViewById<View>(R.id.xpopup_remove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(popup<PermissonDesXpopup>(screen))
        return screen
    }

    private fun answer(screen: MyWallPagerPreviewActivity, result: Int) {
        val request = shadowOf(screen).lastRequestedPermission
        // Consumes the dialog's started-for-result entry so later nextStartedActivityForResult
        // checks see only what the guarded method starts.
        shadowOf(screen).nextStartedActivityForResult // the system's permission dialog
        // Every requested permission gets the same result; two storage permissions with DENIED
        // give an IntArray of two DENIED values.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T> popup(screen: MyWallPagerPreviewActivity): T? {
        val decor = screen.window.decorView as ViewGroup
        // Only direct children of the decor view are searched; the result is null when none has
        // type T.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<T>().firstOrNull()
    }

    @Test
    fun refusedStorageSkipsTheMethodAndPointsToSettings() {
        val screen = askToSetWallpaper()

        answer(screen, PackageManager.PERMISSION_DENIED)

        assertNull(popup<PermissonDesXpopup>(screen))
        // Null here means the guarded method started nothing once the dialog's entry was consumed.
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        assertEquals("请到设置-应用管理中打开存储权限", popup<MessageXPopup>(screen)!!.messageContent)
    }

    @Test
    fun storageGrantedInTheDialogRunsTheMethod() {
        val screen = askToSetWallpaper()
        // Granting in the shadow application makes later permission checks pass, agreeing with the
        // GRANTED result sent to the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        answer(screen, PackageManager.PERMISSION_GRANTED)

        assertNull(popup<PermissonDesXpopup>(screen))
        // The live-wallpaper chooser intent shows the guarded method ran.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(screen).nextStartedActivityForResult.intent.action)
    }
}
