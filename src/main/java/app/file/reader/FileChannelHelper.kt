package app.file.reader

import android.content.Context
import java.util.zip.ZipFile

/**
 * The channel a per-channel package carries as a file of its own: an empty entry
 * META-INF/channel_<name> in the APK. Empty when the package has none.
 */
object FileChannelHelper {
    private const val PREFIX = "META-INF/channel_"

    @JvmStatic
    fun readChannel(context: Context): String = try {
        ZipFile(context.applicationInfo.sourceDir).use { apk ->
            apk.entries().asSequence().map { it.name }.firstOrNull { it.startsWith(PREFIX) }
                ?.removePrefix(PREFIX).orEmpty()
        }
    } catch (e: Exception) {
        ""
    }
}
