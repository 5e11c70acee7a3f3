package phonelistener

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.contentValuesOf
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils

/**
 * Makes the call-show file the phone's ringtone and puts the ringtone it replaced back.
 */
object CallShowManager {
    private const val KEY_REPLACED_RINGTONE = "callShowReplacedRingtone"

    /** A ROM that plays a video ringtone takes the video itself; others take its audio plus the listener's overlay. */
    @JvmStatic
    fun isCallShowActive() = RomUtils.isHuawei()

    /** Copies the file at path into the media store and makes it the default ringtone; true once the system holds it. */
    @JvmStatic
    fun isCustomTagBound(context: Context, path: String?): Boolean {
        val file = FileUtils.getFileByPath(path)
        if (!FileUtils.isFileExists(file)) return false
        return try {
            // The video-ringtone mode is handed the video, the other mode the audio track; both stand in .mp4 files.
            val video = isCallShowActive()
            val values = contentValuesOf(MediaStore.MediaColumns.DISPLAY_NAME to file.name, MediaStore.MediaColumns.MIME_TYPE to if (video) "video/mp4" else "audio/mp4")
            if (!video) values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
            val resolver = context.contentResolver
            val uri = resolver.insert(if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } ?: return false
            val store = SPUtils.getInstance()
            if (!store.contains(KEY_REPLACED_RINGTONE)) {
                store.put(KEY_REPLACED_RINGTONE, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)?.toString() ?: "")
            }
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
            RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE) == uri
        } catch (e: Exception) {
            LogUtils.e(e)
            false
        }
    }

    /** Puts back the ringtone that the call show replaced. */
    @JvmStatic
    fun applyTo(context: Context) {
        val store = SPUtils.getInstance()
        if (!store.contains(KEY_REPLACED_RINGTONE)) return
        val replaced = store.getString(KEY_REPLACED_RINGTONE)
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, if (replaced.isEmpty()) null else Uri.parse(replaced))
            store.remove(KEY_REPLACED_RINGTONE)
        } catch (e: SecurityException) {
            LogUtils.e(e)
        }
    }
}
