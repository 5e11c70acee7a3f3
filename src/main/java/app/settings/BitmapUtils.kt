/*
 * Static bitmap helpers for cropping, capturing, scaling, saving, loading and rotating images.
 * Cropping goes through SmartCropper with four corner points. The two point builders lay out
 * corners clockwise from the top-left, the same order cropBitmap and cropAndSave take. saveBitmap
 * writes a JPEG itself, while cropAndSave, the load and decode overloads and rotateBitmap all hand
 * off to BitmapLoader.
 */
package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.view.View
import me.pqpo.smartcropperlib.SmartCropper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {

    @JvmStatic
    fun cropBitmap(bitmap: Bitmap, cropPoints: Array<Point>): Bitmap {
        val crop = SmartCropper.crop(bitmap, cropPoints)
        return crop
    }

    @JvmStatic
    fun cropAndSave(bitmap: Bitmap, cropPoints: Array<Point>, filePath: String): Bitmap {
        val crop = SmartCropper.crop(bitmap, cropPoints)
        BitmapLoader.saveBitmap(crop, filePath)
        return crop
    }

    @JvmStatic
    fun captureView(v: View): Bitmap {
        // Uses the measured size, so the view must be measured before this call; a zero measured
        // width or height makes Bitmap.createBitmap throw IllegalArgumentException.
        val bitmap =
            Bitmap.createBitmap(
                v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        v.layout(
            0, 0, v.measuredWidth, v.measuredHeight
        ) // 按测量好的大小重新布局后再绘制
        v.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        val matrix = Matrix()
        // Scales uniformly with bilinear filtering; a 200x100 bitmap at scale 0.5 gives a 100x50
        // result.
        matrix.setScale(scale, scale)
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
    }

    @JvmStatic
    fun boundsToPoints(bitmap: Bitmap, bounds: String?): Array<Point?>? {
        val width = bitmap.width
        val height = bitmap.height
        // The points always cover the whole bitmap, clockwise from the top-left; a 300x200 bitmap
        // gives (0,0), (300,0), (300,200), (0,200).
        return arrayOfNulls<Point>(4).apply {
            this[0] = Point(0, 0)
            this[1] = Point(width, 0)
            this[2] = Point(width, height)
            this[3] = Point(0, height)
        }
    }

    @JvmStatic
    fun rectToPoints(
        left: Int, top: Int, width: Int, height: Int
    ): Array<Point> {
        val right = left + width
        val bottom = top + height
        // Same clockwise order as boundsToPoints; left 10, top 20, width 30, height 40 gives
        // (10,20), (40,20), (40,60), (10,60).
        return arrayOf(
            Point(left, top), Point(right, top), Point(right, bottom), Point(left, bottom)
        )
    }

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, filePath: String?): String {
        try {
            // 将Bitmap保存为JPEG格式
            val file = File(filePath)
            if (!file.exists()) file.createNewFile()
            val fos = FileOutputStream(file)
            // Quality 100 is the JPEG maximum, and any alpha channel is dropped because JPEG has
            // none.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            return file.absolutePath
        } catch (exception: IOException) {
        }
        // Reached only when an IOException is caught inside the try block, so a failed write
        // returns an empty string instead of throwing.
        return ""
    }

    @JvmStatic
    fun loadBitmap(context: Context, path: String?): Bitmap? = BitmapLoader.loadBitmap(context, path)

    @JvmStatic
    fun decodeBitmap(context: Context, path: String?): Bitmap? = BitmapLoader.loadBitmap(context, path)

    @JvmStatic
    fun decodeBitmap(context: Context, file: File): Bitmap? = BitmapLoader.loadBitmap(context, file.path)

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degree: Int): Bitmap = BitmapLoader.rotateBitmap(bitmap, degree)
}
