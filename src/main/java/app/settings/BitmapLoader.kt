package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Reads pictures into bitmaps, at most MAX_SIDE pixels on the long side so a camera photo fits in
 * memory, and writes bitmaps back as JPEG files.
 */
object BitmapLoader {
    private const val MAX_SIDE = 4096

    /** A file path, or a content: or file: URI in text form. */
    @JvmStatic
    fun loadBitmap(context: Context, path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        return if (path.contains("://")) load(context, Uri.parse(path)) else decode { BitmapFactory.decodeFile(path, it) }
    }

    @JvmStatic
    fun load(context: Context, path: String?): Bitmap? = loadBitmap(context, path)

    @JvmStatic
    fun getBitmap(context: Context, path: String?): Bitmap? = loadBitmap(context, path)

    @JvmStatic
    fun load(context: Context, uri: Uri): Bitmap? = decode { options ->
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /** Decodes twice: the first pass reads only the size, which picks the sample size. */
    private fun decode(read: (BitmapFactory.Options) -> Bitmap?): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        read(options)
        var sample = 1
        while (maxOf(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return read(options)
    }

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degree: Int): Bitmap {
        if (degree % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degree.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Writes a JPEG at full quality; false when the file cannot be written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File): Boolean = runCatching {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }.getOrDefault(false)

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String?): Boolean = !path.isNullOrEmpty() && saveBitmap(bitmap, File(path))

    /** The picture's bytes from a file path or a content: URI. */
    @JvmStatic
    fun readBytes(context: Context, path: String): ByteArray? = runCatching {
        if (path.contains("://")) {
            context.contentResolver.openInputStream(Uri.parse(path))?.use { it.readBytes() }
        } else {
            File(path).readBytes()
        }
    }.getOrNull()

    @JvmStatic
    fun writeBytesToFile(bytes: ByteArray?, path: String): Boolean = bytes != null && runCatching {
        File(path).apply { parentFile?.mkdirs() }.writeBytes(bytes)
    }.isSuccess
}
