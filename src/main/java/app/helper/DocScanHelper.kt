package app.helper

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import com.blankj.utilcode.util.ZipUtils
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.lxj.xpopup.XPopup
import com.pelrofen.scanner.ScannerSDK
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * The document scanner's helper: finds a page's four corners with the scanner engine (the whole
 * picture when the engine finds none), keeps corners as JSON, and writes, unpacks and opens the
 * files the scans produce.
 */
class DocScanHelper private constructor() {
    private val detecting = AtomicInteger()

    /** Whether a border detection is running. */
    fun isBusy() = detecting.get() > 0

    /** Corners clockwise from top-left, as "[{"x":..,"y":..},...]". */
    fun pointsToJson(points: Array<Point?>?): String = JSONArray().apply {
        points?.filterNotNull()?.forEach { put(JSONObject().put("x", it.x).put("y", it.y)) }
    }.toString()

    /** The picture's own corners, clockwise from top-left. */
    fun fullImageCorners(context: Context, path: String?): Array<Point> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val width = maxOf(options.outWidth, 0)
        val height = maxOf(options.outHeight, 0)
        return arrayOf(Point(0, 0), Point(width, 0), Point(width, height), Point(0, height))
    }

    /**
     * The page's corners as the engine finds them in the picture at path; the picture's own
     * corners when it finds no page (its bound is absent or not four points) or there is no engine.
     */
    fun detectBorderPoints(context: Context, path: String?, sdk: ScannerSDK?, threadContext: Int): Array<Point> {
        detecting.incrementAndGet()
        try {
            val image = if (path.isNullOrEmpty() || sdk == null) 0 else sdk.decodeImageS(path)
            if (sdk == null || image == 0) return fullImageCorners(context, path)
            val bound = try {
                sdk.detectBorder(threadContext, image)
            } finally {
                sdk.releaseImage(image)
            }
            if (bound == null || bound.size < 8 || bound.all { it == 0 }) return fullImageCorners(context, path)
            return Array(4) { Point(bound[it * 2], bound[it * 2 + 1]) }
        } finally {
            detecting.decrementAndGet()
        }
    }

    /** Unpacks the zip at path into dir; false when it cannot be read. */
    fun unzipFile(path: String?, dir: String?): Boolean =
        runCatching { !ZipUtils.unzipFile(path, dir).isNullOrEmpty() }.getOrDefault(false)

    /** Opens the file in an app that views its type. */
    fun openDocumentFile(activity: Activity, path: String) {
        ConvertHelper.openFile(activity, path)
    }

    /** Asks before something that cannot be undone; the listener hears confirm or cancel. */
    fun showCancelableDialog(activity: Activity, message: String, listener: MessageXPopup.MessageClickListener) {
        val popup = MessageXPopup(activity)
        popup.setMessageTitle("提示")
        popup.setMessageContent(message)
        popup.clickListener = listener
        XPopup.Builder(activity).asCustom(popup).show()
    }

    companion object {
        private val helper = DocScanHelper()

        @JvmStatic
        fun getInstance() = helper

        @JvmStatic
        fun writeBytesToFile(bytes: ByteArray?, path: String): Boolean = bytes != null && runCatching {
            File(path).apply { parentFile?.mkdirs() }.writeBytes(bytes)
        }.isSuccess

        /** Writes the labels as dir/name.json, beside the picture they belong to. */
        @JvmStatic
        fun writeToFile(json: String, dir: String, name: String): Boolean =
            writeBytesToFile(json.toByteArray(), dir + File.separator + name + ".json")

        @JvmStatic
        fun saveJsonFile(json: String, dir: String, name: String): Boolean = writeToFile(json, dir, name)
    }
}
