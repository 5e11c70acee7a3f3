package tools

import android.graphics.BitmapFactory
import app.settings.FileStorage
import org.apache.poi.util.Units
import org.apache.poi.xwpf.usermodel.Document
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * Writes a Word file holding one picture (a scanned card), as wide as the page's text column.
 */
object WordCreator {
    /** Text width of an A4 page with the default margins, in points. */
    private const val PAGE_WIDTH_PT = 451

    /**
     * Writes [name].docx into the document folder on a worker thread; [callback] gets the file's
     * path, or "" when the picture cannot be read or the file cannot be written.
     */
    @JvmStatic
    fun createWord(imagePath: String, name: String, callback: (String) -> Unit) {
        thread {
            val path = runCatching { write(imagePath, FileStorage.getDocumentDir() + name + ".docx") }
                .getOrDefault("")
            callback(path)
        }
    }

    private fun write(imagePath: String, target: String): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imagePath, bounds)
        require(bounds.outWidth > 0 && bounds.outHeight > 0) { "not a picture: $imagePath" }
        val height = PAGE_WIDTH_PT.toLong() * bounds.outHeight / bounds.outWidth
        XWPFDocument().use { document ->
            FileInputStream(imagePath).use { picture ->
                document.createParagraph().createRun().addPicture(
                    picture, Document.PICTURE_TYPE_JPEG, File(imagePath).name,
                    Units.toEMU(PAGE_WIDTH_PT.toDouble()), Units.toEMU(height.toDouble())
                )
            }
            FileOutputStream(target).use { document.write(it) }
        }
        return target
    }
}
