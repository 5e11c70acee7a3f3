package app.analytics

import android.graphics.BitmapFactory
import app.settings.FileStorage
import org.apache.poi.util.Units
import org.apache.poi.xwpf.usermodel.Document
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Exports a result picture as a Word file: one page holding the picture, scaled to the text width.
 */
object PushSdk {

    interface ExportListener {
        /** Gets the written file's path, or null when the picture could not be read or written. */
        fun onSuccess(path: String?)
    }

    private const val TEXT_WIDTH_POINTS = 450.0

    @JvmStatic
    fun exportWord(resultPath: String, wordFileName: String, listener: ExportListener) {
        val path = try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(resultPath, options)
            require(options.outWidth > 0 && options.outHeight > 0) { "not a picture: $resultPath" }
            val width = TEXT_WIDTH_POINTS
            val height = width * options.outHeight / options.outWidth
            val file = File(FileStorage.getDocumentDir(), "$wordFileName.docx")
            XWPFDocument().use { document ->
                FileInputStream(resultPath).use {
                    document.createParagraph().createRun().addPicture(
                        it, Document.PICTURE_TYPE_JPEG, File(resultPath).name,
                        Units.toEMU(width), Units.toEMU(height)
                    )
                }
                FileOutputStream(file).use { document.write(it) }
            }
            file.path
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        listener.onSuccess(path)
    }
}
