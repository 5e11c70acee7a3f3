package com.elvivan.implement_module_function.pack_mine.activity

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.settings.AppSettings
import app.settings.FileStorage
import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowPermissionActivity
import com.elvivan.implement_module_function.service.PhoneListenerService
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * A18, a made call show's preview (the call-show manager's item opens it: MineRowsTest): without the
 * call-show permissions it sends the user to the permission guide; with them it makes the call show's
 * audio the ringtone and starts the phone listener that shows the video on a call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyCallShowPreviewTest {
    /**
     * Builds the screen with the "bean" extra, clicks its set button and drains the main looper,
     * so the result of the click is in place before the caller inspects it.
     */
    private fun open(): MyCallShowPreviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyCallShowPreviewActivity::class.java).putExtra("bean", ReloadingBean().apply { id = 9 })
        val screen = Robolectric.buildActivity(MyCallShowPreviewActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.set_call_show).performClick()
        // Without draining, work the click posts to the main thread would still be queued when the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun withoutThePermissionsThePermissionGuideOpensAndNothingIsSet() {
        AppSettings.setRingingNotifyEnabled(false) // the stored settings outlive other test classes
        val screen = open()
        // The guide's intent is kept so that the same intent can later carry the simulated result
        // back to the screen.
        val guide = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SetCallShowPermissionActivity::class.java.name, guide.intent.component!!.className)
        // each of the guide's rows offers "去开启" until the system grants it, then shows "已开启" (disabled)
        val rows = Robolectric.buildActivity(SetCallShowPermissionActivity::class.java, guide.intent).setup()
        val contacts = rows.get().findViewById<TextView>(R.id.start_contract_permission)
        assertEquals("去开启", contacts.text.toString())
        // Only contacts and call log are granted, and that is enough to flip the contacts row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG)
        // Pausing and then resuming makes the guide re-read the permission state, which is what
        // changes the row's text.
        rows.pause().resume()
        assertEquals("已开启", contacts.text.toString())
        assertFalse(contacts.isEnabled)

        // A cancelled result with no data stands for the user leaving the guide, and after it the
        // ringing setting must still be off.
        shadowOf(screen).receiveResult(guide.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppSettings.isRingingNotifyEnabled())
    }

    @Test
    fun withThePermissionsTheAudioRingsAndTheListenerStarts() {
        val app = RuntimeEnvironment.getApplication()
        // The list covers storage, media, phone, contacts, call log, notification listener and
        // write-settings permissions, so no permission check stops the set step.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, Manifest.permission.WRITE_SETTINGS
        )
        // Overlay drawing is a Settings check of its own, which granting permissions does not
        // cover.
        ShadowSettings.setCanDrawOverlays(true)
        // Writes the sixteen bytes 0 to 15. The size check at the end expects exactly these 16
        // bytes.
        File(FileStorage.getRingtoneAudioPath(9)).writeBytes(ByteArray(16) { it.toByte() })
        // Registering under MediaStore.AUTHORITY routes the screen's media-store inserts and opens
        // to the provider below.
        Robolectric.setupContentProvider(MediaStoreOfTheHost::class.java, MediaStore.AUTHORITY)

        open()

        assertEquals("来电显示设置成功", ShadowToast.getTextOfLatestToast())
        assertEquals(PhoneListenerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)!!
        assertEquals(16, app.contentResolver.openInputStream(ringtone)!!.use { it.readBytes() }.size)
    }

    /** The device's media store, which the host lacks: each inserted item is a file with its type. */
    class MediaStoreOfTheHost : ContentProvider() {
        /**
         * Maps each inserted item URI to the MIME type it was inserted with.
         */
        private val types = mutableMapOf<Uri, String>()
        /**
         * Flattens the URI's path segments into one cache file name; segments external, audio,
         * media and 1 become the file external_audio_media_1.
         */
        private fun fileOf(uri: Uri) = File(context!!.cacheDir, uri.pathSegments.joinToString("_"))
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Numbers items by the count inserted so far, so the first insert gets 1 and the
            // second 2. Nothing is ever removed, so numbers do not repeat.
            val item = uri.buildUpon().appendPath("${types.size + 1}").build()
            types[item] = values!!.getAsString(MediaStore.MediaColumns.MIME_TYPE)
            return item
        }
        override fun getType(uri: Uri) = types[uri]
        /**
         * MODE_CREATE is added so that the first write to an item creates its backing file.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }
}
