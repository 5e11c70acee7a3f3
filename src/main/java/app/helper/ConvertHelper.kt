/*
 * Every public action builds FileProvider content URIs under the authority packageName +
 * ".fileprovider" and picks a MIME type from the file's extension or a given type. It then either
 * starts a chooser with read permission granted or copies the file through MediaStore. Results are
 * reported with short toasts.
 */
package app.helper

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import java.io.File

/**
 * Hands the files a conversion produced to the rest of the phone: opens them in a viewer, shares
 * them, or saves them to the public Pictures and Documents folders.
 */
object ConvertHelper {
    /**
     * The authority must match a FileProvider declared in the manifest, or getUriForFile throws.
     */
    private fun uriOf(activity: Activity, path: String): Uri =
        FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))

    private fun mimeOf(path: String, type: String? = null): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(type ?: File(path).extension.lowercase()) ?: "*/*"

    private fun start(activity: Activity, intent: Intent, title: String) {
        // Without the read grant, the receiving app cannot open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    /** Opens the file in an app that views its type. */
    @JvmStatic
    fun openFile(activity: Activity, path: String) {
        // A missing path or a directory stops here with a toast, before any URI is built.
        if (!File(path).isFile) {
            ToastUtils.showShort("文件不存在")
            return
        }
        start(activity, Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(activity, path), mimeOf(path)), "打开文件")
    }

    @JvmStatic
    fun openDocument(activity: Activity, path: String) = openFile(activity, path)

    @JvmStatic
    fun openResult(activity: Activity, path: String) = openFile(activity, path)

    @JvmStatic
    fun shareFile(activity: Activity, path: String, type: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType(mimeOf(path, type))
            .putExtra(Intent.EXTRA_STREAM, uriOf(activity, path))
        start(activity, intent, "分享")
    }

    @JvmStatic
    fun shareFiles(activity: Activity, paths: List<String>) {
        // The URIs are copied into an ArrayList because putParcelableArrayListExtra takes only
        // that type.
        val uris = ArrayList(paths.map { uriOf(activity, it) })
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        start(activity, intent, "分享")
    }

    @JvmStatic
    fun shareImages(activity: Activity, paths: List<String>) {
        val uris = ArrayList(paths.map { uriOf(activity, it) })
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        start(activity, intent, "分享")
    }

    /** Copies the pictures into the gallery (Pictures). */
    @JvmStatic
    fun saveImages(activity: Activity, paths: List<String>) {
        // count tallies successful copies, so one failure among three paths gives 2 of 3, and the
        // failure toast shows.
        val saved = paths.count { save(activity, it, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, null) }
        ToastUtils.showShort(if (saved == paths.size) "已保存到相册" else "保存失败")
    }

    /** Copies the file into the public Documents folder. */
    @JvmStatic
    fun saveFile(activity: Activity, path: String, type: String?) {
        val saved = save(activity, path, MediaStore.Files.getContentUri("external"), Environment.DIRECTORY_DOCUMENTS, type)
        ToastUtils.showShort(if (saved) "已保存到" + Environment.DIRECTORY_DOCUMENTS else "保存失败")
    }

    /**
     * runCatching turns any exception during the insert or the copy into false.
     */
    private fun save(activity: Activity, path: String, collection: Uri, folder: String, type: String?): Boolean = runCatching {
        val file = File(path)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeOf(path, type))
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        }
        val resolver = activity.contentResolver
        // A null insert returns false from save directly; a null output stream skips the copy and
        // also yields false.
        val target = resolver.insert(collection, values) ?: return false
        resolver.openOutputStream(target)?.use { out -> file.inputStream().use { it.copyTo(out) } } != null
    }.getOrDefault(false)
}
