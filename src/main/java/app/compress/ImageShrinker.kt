package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a picture to fit within the given width and height (keeping its aspect ratio) and
 * writes it in the given format as fileName in the destination directory.
 */
class ImageShrinker private constructor(private val builder: Builder) {

    /** The written file; a picture that cannot be decoded gives a file that does not exist. */
    fun compressToFile(source: File): File {
        val out = File(builder.destinationDir ?: builder.context.cacheDir.absolutePath, builder.fileName)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return out
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= builder.maxWidth && bounds.outHeight / (sample * 2) >= builder.maxHeight) sample *= 2
        val decoded = BitmapFactory.decodeFile(source.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return out
        val scale = minOf(1f, builder.maxWidth / decoded.width, builder.maxHeight / decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
        } else decoded
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(builder.compressFormat, QUALITY, it) }
        return out
    }

    class Builder(internal val context: Context) {
        internal var maxWidth = 1280f
        internal var maxHeight = 1280f
        internal var fileName = "IMG_CMP_" + System.currentTimeMillis()
        internal var compressFormat = Bitmap.CompressFormat.JPEG
        internal var destinationDir: String? = null

        fun setMaxWidth(maxWidth: Float) = apply { this.maxWidth = maxWidth }
        fun setMaxHeight(maxHeight: Float) = apply { this.maxHeight = maxHeight }
        fun setFileName(fileName: String) = apply { this.fileName = fileName }
        fun setCompressFormat(format: Bitmap.CompressFormat) = apply { compressFormat = format }
        fun setDestinationDir(dir: String?) = apply { destinationDir = dir }
        fun build() = ImageShrinker(this)
    }

    private companion object {
        const val QUALITY = 80
    }
}
