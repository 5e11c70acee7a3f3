@file:JvmName("ImageMirror")

package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.blankj.utilcode.util.ImageUtils

/**
 * Flips the picture at [path] left to right, so that a front camera's shot shows the face as others
 * see it, and writes it back over the same file. Returns the path; a file that does not decode is
 * left as it is.
 */
fun mirrorImage(path: String): String {
    val source = BitmapFactory.decodeFile(path) ?: return path
    val flip = Matrix().apply { preScale(-1f, 1f) }
    val mirrored = Bitmap.createBitmap(source, 0, 0, source.width, source.height, flip, true)
    ImageUtils.save(mirrored, path, Bitmap.CompressFormat.JPEG, true)
    return path
}
